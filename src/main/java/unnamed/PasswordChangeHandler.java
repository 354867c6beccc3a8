/*
 * Receives results from PasswordModifyRunnable on the handler's thread, always dismissing the
 * progress dialog first. A what of 1 means success. A what of 2 carries an error text in obj to
 * show as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.ChangePasswordActivity;

public class PasswordChangeHandler extends Handler {
	final ChangePasswordActivity activity;
	
    public PasswordChangeHandler(ChangePasswordActivity act) {
		this.activity = act;
	}

	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AppUtils.dismissProgress();

        if (msg.what == 1) {// 消息发送过来时的标示符
            AppUtils.showToast(activity, "修改密码成功");
            // Clearing currentUser logs the user out; the account-safe screen, if it exists and is
            // not finishing, is also closed with result code 29.
            AppUtils.currentUser = null;
            activity.finish();
            if (AccountSafeActivity.currentInstance==null||AccountSafeActivity.currentInstance.isFinishing()) {
				return;
			}
            AccountSafeActivity.currentInstance.setResult(29);
            AccountSafeActivity.currentInstance.finish();
        } else if (msg.what == 2) {
            AppUtils.showToast(activity, msg.obj.toString());
        }

    }
}
