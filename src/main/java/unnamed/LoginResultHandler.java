/*
 * Handles login results on the handler's thread, and every message first dismisses the progress
 * dialog. Code 1 shows a success toast and may close the screen. Code 2 shows the server message,
 * and code 3 shows a generic failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.LoginActivity;

public class LoginResultHandler extends Handler {

	final LoginActivity activity;

	public LoginResultHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		AppUtils.dismissProgress();
		if (msg.what == 1) {
			AppUtils.showToast(activity, "登录成功");
			// 判断是否需要返回处理
			if (LoginActivity.getLoginType(activity) != null
					&& LoginActivity.getLoginType(activity).equals("checkLoginForResult")) {
				DebugLog.logVerbose(LoginActivity.getTag(activity),
						LoginActivity.getTag(activity) + " checkLoginForResult ");
				// With loginType "checkLoginForResult", the caller receives result code 10. Any
				// other non-null loginType just finishes, and a null loginType leaves the screen
				// open and logs an error.
				activity.setResult(10);
				activity.finish();
			} else {
				if (LoginActivity.getLoginType(activity) != null) {
					activity.finish();
				} else {
					DebugLog.logError(LoginActivity.getTag(activity), "loginType == null");
				}
			}
		} else if (msg.what == 2) {
			AppUtils.showToast(activity, msg.obj.toString());
		} else if (msg.what == 3) {
			AppUtils.showToast(activity, "登录失败,请重试");
		}
	}

}
