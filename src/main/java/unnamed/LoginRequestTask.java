/*
 * Background login request. It posts the username, an MD5 hash of the password and the shop id to
 * the userLogin endpoint. It reports the outcome to the activity's login helper with codes that
 * LoginResultHandler handles: 1 for success, 2 with the server's message text, and 3 for an empty
 * reply or an IOException.
 */
package unnamed;

import android.text.TextUtils;

import com.brivovo.wanshida.activity.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestTask implements Runnable {

	final LoginActivity activity;

	public LoginRequestTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("username", LoginActivity.getEmail(activity)));
		params.add(new BasicNameValuePair("password", Md5Util.md5(
				LoginActivity.getPassword(activity), 32)));
		params.add(new BasicNameValuePair("shopid", AppConfig.shopId));
		DebugLog.printDebug(params);
		String json;
		try {
			json = AppUtils.httpPost(AppConfig.baseUrl + "userLogin?", params);
			DebugLog.logVerbose(LoginActivity.getTag(activity), "登录，json:" + json);
			if (!TextUtils.isEmpty(json)) {
				// Success is detected by the substring "code":100 in the raw reply, not by parsing
				// the JSON.
				if (json.contains("\"code\":100")) {
					// currentUser is replaced before anything is saved, so later reads of
					// AppUtils.currentUser see the new account. The UserInfoResponse object built
					// from the reply is not kept.
					AppUtils.currentUser = new UserAccount();
					AppUtils.currentUser.setUserEmail(LoginActivity.getEmail(activity));
					AppUtils.currentUser.setUserPassword(LoginActivity.getPassword(activity));
					new UserInfoResponse(json);
					activity.saveUserInfo(AppUtils.currentUser.getUserId());
					LoginActivity.getUserStore(activity).saveUserExtraInfo(
							AppUtils.currentUser.getUserId(),
							AppUtils.currentUser.getIntegral(),
							"intergral="
									+ AppUtils.currentUser.getIntegral());
					LoginActivity.getLoginHelper(activity).sendEmptyMessage(1);
				} else {
					// When the reply cannot be parsed or has no message field, no message is sent
					// to the helper.
					try {
						JSONObject obj = new JSONObject(json);
						if (!obj.isNull("message")) {
							LoginActivity.getLoginHelper(activity)
									.obtainMessage(2,
											obj.getString("message"))
									.sendToTarget();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else {
				LoginActivity.getLoginHelper(activity).sendEmptyMessage(3);
			}
		} catch (IOException e) {
			e.printStackTrace();
			LoginActivity.getLoginHelper(activity).sendEmptyMessage(3);
		}
	}

}
