/*
 * Reads the trimmed code from the code box and stores it through setPhoneNumber. verifyCode is
 * called only when the code is non-empty and a network is available.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword2;

public class VerifyCodeNextListener implements View.OnClickListener {
    final GetBackPassword2 activity;
    
    public VerifyCodeNextListener(GetBackPassword2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored first because VerifyCodeCheckRunnable reads the code back from the activity.
        GetBackPassword2.setPhoneNumber(this.activity, GetBackPassword2.getCodeEdit(this.activity).getText().toString().trim());
        if (GetBackPassword2.getPhoneNumber(this.activity).equals(""))
            AppUtils.showToast(this.activity, "验证码不能为空");
        else {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                this.activity.verifyCode();
            } else {
                AppUtils.showToast(this.activity, "无网络，请检查设备网络状况");
            }
        }    
    }
}
