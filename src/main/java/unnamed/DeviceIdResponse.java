/*
 * Reads the optional "device_id" string from the reply's "data" object; deviceId stays null if
 * "data" or that key is null or absent, or if parsing fails.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdResponse extends ApiResponse {

	public String deviceId = null;

	public DeviceIdResponse(String responseString) {
		super(responseString);

		try {
			JSONObject responseObj = new JSONObject(responseString);

			if (!responseObj.isNull("data")) {
				JSONObject dataObj = responseObj.getJSONObject("data");
				if (!dataObj.isNull("device_id")) {
					deviceId = dataObj.getString("device_id");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
