/*
 * Sends a registration request over HTTP on a background thread and returns the response text to
 * the registration screen. onPreExecute shows a progress dialog. onPostExecute dismisses it and
 * then hands the result to handleRegisterResponse.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.RegistActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 注册用户帐号异步任务
 */
public class RegisterTask extends AsyncTask<String, Integer, String> {

	final RegistActivity activity;

	RegisterTask(RegistActivity activity) {
		super();
		this.activity = activity;
	}

	protected String requestRegister(String... params) {

			// Callers must pass the username and password, in that order; fewer than two
			// parameters throws ArrayIndexOutOfBoundsException.
			String username = params[0];
			String password = params[1];
			String responseJsonStr = null;
			// 拼装请求参数
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("username", username));
			// The password is sent only after passing through Md5Util.md5 with the argument 32,
			// never as typed.
			nameValuePairs.add(new BasicNameValuePair("password", Md5Util.md5(password, 32)));
			nameValuePairs.add(new BasicNameValuePair("shopid", AppConfig.shopId));
			// 构造请求地址
			String requestUrl = AppConfig.baseUrl + "userReg";
			try {
				// 发送请求并获得返回数据
				responseJsonStr = AppUtils.httpPost(requestUrl, nameValuePairs);
			} catch (IOException e) {
				// On an IOException the result stays null, and that null is still passed to
				// handleRegisterResponse.
				e.printStackTrace();
			}
			return responseJsonStr;

	}

	protected void onRegisterFinished(String result) {
		super.onPostExecute(result);
		AppUtils.dismissProgress();
		activity.handleRegisterResponse(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return requestRegister(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onRegisterFinished(result);
	}

	@Override
	protected void onPreExecute() {
		// 显示加载对话框
		AppUtils.showProgress(activity);
		super.onPreExecute();
	}

}
