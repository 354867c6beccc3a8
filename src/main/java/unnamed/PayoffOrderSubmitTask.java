/*
 * Submits an order by fetching a prebuilt URL on a background thread. On success it opens the
 * order result screen with the payment details and removes the ordered products from the local
 * cart. A progress dialog is shown in onPreExecute and dismissed once the reply is handled,
 * whatever the outcome. A failed request yields null and a failure toast; a reply without the
 * success code shows the server's message if it has one.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.brivovo.wanshida.activity.PayoffActivity;
import com.brivovo.wanshida.activity.PayoffOrderResultActivity;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class PayoffOrderSubmitTask extends
		AsyncTask<String, Object, String> {

	
	final PayoffActivity activity;

	public PayoffOrderSubmitTask(PayoffActivity payoffactivity,String url) {
		super();
		this.activity = payoffactivity;
		requestUrl = url;
	}
	
		
		/**
		 * The strings passed to execute are ignored; the URL always comes from the constructor.
		 */
		protected String requestServer(String strings[]) {
			try {
				return AppUtils.httpGet(requestUrl);
			} catch (ClientProtocolException clientprotocolexception) {
				clientprotocolexception.printStackTrace();
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
			
			// Reached only after a protocol or I/O error, so a null result means the request
			// failed.
			return null;
		} 

	protected void handleResponse(String s) {
		super.onPostExecute(s);
		AppUtils.dismissProgress();
		if (s != null) {
			if (s.contains("\"code\":100")) {
				Intent intent = new Intent(this.activity, PayoffOrderResultActivity.class);
				// If data.orderID cannot be read, the order number extra is sent as an empty
				// string.
				String s1 = "";
				try {
					s1 = (new JSONObject(s)).getJSONObject("data").getString("orderID");
				} catch (JSONException jsonexception) {
					jsonexception.printStackTrace();
				}
				intent.putExtra("pay_type", this.activity.paymentType);
				intent.putExtra("order_no", s1);
				intent.putExtra("pay_price", PayoffActivity.getOrderInfo(this.activity).getTotalPrice());
				intent.putExtra("name", this.activity.contactName);
				intent.putExtra("branchID", this.activity.branchId);
				intent.putExtra("phone", this.activity.contactPhone);
				intent.putExtra("consumeType", this.activity.consumeType);
				intent.putExtra("branchName", this.activity.branchName);
				this.activity.startActivity(intent);
				// finish only schedules the close, so the cart cleanup below still runs in this
				// call.
				this.activity.finish();
				// the ordered products are taken out of the shopping cart
				if (PayoffActivity.getOrderInfo(this.activity) != null) {
					ShopDatabaseHelper shopdatabasehelper = new ShopDatabaseHelper(this.activity);
					List list = PayoffActivity.getOrderInfo(this.activity).getProducts();
					for (int i = 0; i < list.size(); i++)
						shopdatabasehelper.removeFromShopCart(((ShopCartProduct) list.get(i)).getProductId());
				}
			} else {
				try {
					JSONObject jsonobject = new JSONObject(s);
					// A reply without a message field shows nothing.
					if (!jsonobject.isNull("message")) {
						String s2 = jsonobject.getString("message");
						AppUtils.showToast(this.activity, s2);
					}
				} catch (JSONException jsonexception1) {
					jsonexception1.printStackTrace();
				}
			}
		} else {
			AppUtils.showToast(this.activity, "\u63D0\u4EA4\u8BA2\u5355\u5931\u8D25");
		}
	}

	@Override
	protected String doInBackground(String[] as) {
		return requestServer(as);
	}

	@Override
	protected void onPostExecute(String s) {
		handleResponse(s);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		AppUtils.showProgress(this.activity, "\u6B63\u5728\u63D0\u4EA4\u8BA2\u5355...");
	}

	/**
	 * Set once in the constructor and read by requestServer.
	 */
	private String requestUrl;

	
}
