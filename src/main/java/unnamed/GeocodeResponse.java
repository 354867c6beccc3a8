/*
 * Turns a geocoding JSON reply into a LocationInfo. Fields are read only when status is "OK",
 * copying values from result, its location object and its addressComponent object into
 * LocationInfo setters. When content is null, result stays null. When content is non-null, an
 * empty LocationInfo is created before any field is read, so a non-OK reply still yields an
 * object. A JSONException is printed and ends parsing with the fields set so far.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class GeocodeResponse {
	/**
	 * Defaults to the empty string so that the equals check below runs safely when the reply has
	 * no status key.
	 */
	private String status = "";
	private int code = 0;
	private LocationInfo result;

	public GeocodeResponse(String content) {
		if (content != null) {
			try {
				JSONObject jsonObject = new JSONObject(content);
				result = new LocationInfo();
				if (!jsonObject.isNull("status")) {
					status = jsonObject.getString("status");
				}

				// Any other status, including a missing one, skips all field copying and leaves
				// the LocationInfo empty.
				if (status.equals("OK")) {
					if (!jsonObject.isNull("result")) {
						JSONObject resultJsonObject = jsonObject.getJSONObject("result");
						if (!resultJsonObject.isNull("formatted_address")) {
							result.setProvince(resultJsonObject.getString("formatted_address"));
						}

						if (!resultJsonObject.isNull("business")) {
							result.setCity(resultJsonObject.getString("business"));
						}

						if (!resultJsonObject.isNull("cityCode")) {
							result.setStatus(resultJsonObject.getInt("cityCode"));
						}

						if (!resultJsonObject.isNull("location")) {
							JSONObject locationJsonObject = resultJsonObject.getJSONObject("location");

							if (!locationJsonObject.isNull("lat")) {
								result.setLongitude(locationJsonObject.getDouble("lat"));
							}
							if (!locationJsonObject.isNull("lng")) {
								result.setLatitude(locationJsonObject.getDouble("lng"));
							}
						}

						if (!resultJsonObject.isNull("addressComponent")) {
							JSONObject addressJsonObject = resultJsonObject.getJSONObject("addressComponent");
							if (!addressJsonObject.isNull("city")) {
								result.setDistrict(addressJsonObject.getString("city"));
							}

							if (!addressJsonObject.isNull("district")) {
								result.setZipCode(addressJsonObject.getString("district"));
							}

							if (!addressJsonObject.isNull("province")) {
								result.setStreet(addressJsonObject.getString("province"));
							}

							if (!addressJsonObject.isNull("street")) {
								result.setShopName(addressJsonObject.getString("street"));
							}

							if (!addressJsonObject.isNull("street_number")) {
								result.setPhone(addressJsonObject.getString("street_number"));
							}

						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public LocationInfo getResult() {
		return result;
	}

}
