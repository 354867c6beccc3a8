/*
 * Handler for GetBackPassword2 that turns worker results into screen changes: 1 opens
 * GetBackPassword3 with the user id, 2 reports a wrong code, and 3 and 4 report whether a resend
 * succeeded.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.GetBackPassword2;
import com.brivovo.wanshida.activity.GetBackPassword3;

public class VerifyHandler extends Handler {
    final GetBackPassword2 activity;
    public VerifyHandler(GetBackPassword2 activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The progress dialog is dismissed for every message before the code is examined; codes
        // outside 1 to 4 do nothing else.
        AppUtils.dismissProgress();
        if (msg.what == 1) {
            Intent intent = new Intent(this.activity, GetBackPassword3.class);
            intent.putExtra("userid", GetBackPassword2.getUserId(this.activity));
            // Launched with request code 2, while SendVerifyCodeTask opened this screen with
            // request code 1.
            this.activity.startActivityForResult(intent, 2);
        } else {
            if (msg.what == 2) {
                // 验证码错误
                AppUtils.showToast(this.activity, "验证码错误");
            } else {
                if (msg.what == 3) {
                    AppUtils.showToast(this.activity, "验证码已发送");
                } else {
                    if (msg.what == 4) {
                        AppUtils.showToast(this.activity, "验证码发送失败");
                    }
                }
            }
        }
        
    }
}
