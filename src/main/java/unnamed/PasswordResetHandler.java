/*
 * Handler for the result of PasswordResetRunnable on GetBackPassword3: message 1 means the reset
 * succeeded, 2 that it failed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.GetBackPassword1;
import com.brivovo.wanshida.activity.GetBackPassword2;
import com.brivovo.wanshida.activity.GetBackPassword3;

public class PasswordResetHandler extends Handler {
    final GetBackPassword3 activity;
    public PasswordResetHandler(GetBackPassword3 activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The progress dialog is dismissed for every message, including codes other than 1 and 2.
        AppUtils.dismissProgress();
        if (msg.what == 1) {
            AppUtils.showToast(this.activity, "设置新密码成功");
            this.activity.finish();
            // On success the two earlier recovery screens are closed through their static instance
            // fields, so the whole flow ends.
            GetBackPassword1.instance.finish();
            GetBackPassword2.instance.finish();  
        } else {
            if (msg.what == 2)
                AppUtils.showToast(this.activity, "设置新密码失败");
        }
    }
}
