/*
 * Reads a single reservation from a reply's data object. It reuses the base parser for the shared
 * fields and adds name, shop reply, remark, phone and shop phone.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationDetailResponse extends ReservationListParser {
    private ReservationDetail reservation;

    /**
     * reservation stays null until parseReservations finds a data object.
     */
    public ReservationDetailResponse() {
        reservation = null;
    }

    public ReservationDetail getReservation() {
        return reservation;
    }

    /**
     * This overrides the list parse, so on this class the inherited getReservations stays null.
     */
    @Override
    public void parseReservations(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("data")) {
                JSONObject jsonobject2 = jsonObject.getJSONObject("data");
                // The cast holds because parseReservation always builds a ReservationDetail.
                reservation = (ReservationDetail) super.parseReservation(jsonobject2);
                if (!jsonobject2.isNull("personName"))
                    reservation.setName(jsonobject2.getString("personName"));
                if (!jsonobject2.isNull("revert"))
                    reservation.setShopReply(jsonobject2.getString("revert"));
                if (!jsonobject2.isNull("remark"))
                    reservation.setRemark(jsonobject2.getString("remark"));
                if(!jsonobject2.isNull("phone"))
                    reservation.setPhone(jsonobject2.getString("phone"));
                if(!jsonobject2.isNull("shopPhone"))
                    reservation.setShopPhone(jsonobject2.getString("shopPhone"));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
