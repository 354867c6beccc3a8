/*
 * Sends a refund request by fetching a prebuilt URL off the main thread and reports the outcome on
 * the refund screen. A progress dialog opens in onPreExecute and closes when the reply is handled.
 * A reply containing "code":100 sets result 1 and finishes the screen. Any other reply shows its
 * message field if present, and a failed request shows the error string.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.PayoffReturnActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundRequestTask extends
		AsyncTask<String, Object, String> {

	final PayoffReturnActivity activity;

	public RefundRequestTask(PayoffReturnActivity payoffreturnactivity,
			String url) {
		super();
		this.activity = payoffreturnactivity;
		requestUrl = url;
	}

	

	/**
	 * The execute arguments are ignored; the URL comes from the constructor, and request errors
	 * turn into null.
	 */
	protected String requestServer(String strings[]) {
		try {
			return AppUtils.httpGet(requestUrl);
		} catch (ClientProtocolException clientprotocolexception) {
			clientprotocolexception.printStackTrace();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return null;
	}

	protected void handleResponse(String s) {
		super.onPostExecute(s);
		AppUtils.dismissProgress();
		if (s != null) {
			if (s.contains("\"code\":100")) {
				AppUtils.showToast(this.activity, this.activity.getString(R.string.payoff_apply_return_succss));
				// Result code 1 is what the calling screen receives after a successful
				// application.
				this.activity.setResult(1);
				this.activity.finish();
			} else {
				try {
					JSONObject jsonobject = new JSONObject(s);
					if (!jsonobject.isNull("message")) {
						AppUtils.showToast(this.activity, jsonobject.getString("message"));
					}
				} catch (JSONException jsonexception) {
					jsonexception.printStackTrace();
				}
			}
		} else {
			AppUtils.showToast(this.activity, this.activity.getString(R.string.payoff_apply_return_error));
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
		AppUtils.showProgress(this.activity, "\u6B63\u5728\u7533\u8BF7\u9000\u6B3E...");
	}

	private String requestUrl;

}
