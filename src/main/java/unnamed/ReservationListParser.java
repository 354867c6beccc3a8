/*
 * Parses reservation replies. parseReservation maps one JSON object onto a ReservationDetail, and
 * parseReservations applies it to every entry of the data array. Subclasses override
 * parseReservations and call parseReservation for their own reply shapes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReservationListParser {

    /**
     * Null until parseReservations runs, then a fresh list on each call.
     */
    private List reservations;

    public ReservationListParser() {
        super();
    }

    /**
     * Every value, including counts, date and status, is read as a string, and missing keys leave
     * the detail's fields unset. The return type is ReservationSummary, but the object is always a
     * ReservationDetail.
     */
    protected ReservationSummary parseReservation(JSONObject jsonObject) throws JSONException {
        ReservationDetail reservationDetail = new ReservationDetail();
        if (!jsonObject.isNull("reserveNumber"))
            reservationDetail.setReserveId(jsonObject.getString("reserveNumber"));
        if (!jsonObject.isNull("personNumber"))
            reservationDetail.setPersonCount(jsonObject.getString("personNumber"));
        if (!jsonObject.isNull("date"))
            reservationDetail.setReserveDate(jsonObject.getString("date"));
        if (!jsonObject.isNull("time"))
            reservationDetail.setReserveTime(jsonObject.getString("time"));
        if (!jsonObject.isNull("weekday"))
            reservationDetail.setWeekday(jsonObject.getString("weekday"));
        if (!jsonObject.isNull("status"))
            reservationDetail.setState(jsonObject.getString("status"));
        if (!jsonObject.isNull("shopName"))
            reservationDetail.setShopName(jsonObject.getString("shopName"));
        if (!jsonObject.isNull("address"))
            reservationDetail.setAddress(jsonObject.getString("address"));
        return reservationDetail;
    }

    public void parseReservations(String response) {
        // The list is replaced before parsing, so a failed call leaves an empty list rather than
        // the previous results.
        reservations = new ArrayList();
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (!jsonObj.isNull("data")) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    ReservationSummary reservation = parseReservation(jsonArray.getJSONObject(i));
                    reservations.add(reservation);
                }
            }
        } catch (JSONException jsonException) {
            // Entries before the failing one remain in the list.
            jsonException.printStackTrace();
        }
    }

    public List getReservations() {
        return reservations;
    }
}
