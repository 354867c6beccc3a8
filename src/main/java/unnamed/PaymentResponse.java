/*
 * Parses a payment reply into an IdNameItem and also overwrites the inherited code and message
 * when those keys are present. A null reply leaves payment null. Otherwise an empty item exists,
 * and "payment", "request_data" and "error_code" fill its id, name and position.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponse extends ApiResponse {
	private IdNameItem payment;

    public PaymentResponse(String data) {
    	super(data);
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                // Created before "data" is checked, so a reply without data still yields a
                // non-null, empty item.
                payment = new IdNameItem();
                if (!json.isNull("code")) {
                    code = json.getInt("code");
                }
                if (!json.isNull("message")) {
                    message = json.getString("message");
                }
                if (!json.isNull("data")) {
                    JSONObject payInfo= json.getJSONObject("data");
                    if (!payInfo.isNull("payment")) {
                    	payment.setId(payInfo.getInt("payment"));
                    }
                    if (!payInfo.isNull("request_data")) {
                    	payment.setName(payInfo.getString("request_data"));
                    }
                    if (!payInfo.isNull("error_code")) {
                    	payment.setPosition(payInfo.getInt("error_code"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

	public IdNameItem getPayment() {
		return payment;
	}
}
