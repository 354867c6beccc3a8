/*
 * Validates the recovery input on GetBackPassword1 and, if it passes, starts a SendVerifyCodeTask
 * with the trimmed value. The check depends on the selected type set by the check listeners: 0
 * means email, 1 means phone.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword1;

public class PasswordNextListener implements View.OnClickListener {
    final GetBackPassword1 activity;
    
    public PasswordNextListener(GetBackPassword1 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The trimmed text is stored on the activity first because SendVerifyCodeTask reads it
        // back to build the address text for the next screen.
        GetBackPassword1.setInputValue(
                this.activity,
                GetBackPassword1.getInputEdit(this.activity).getText().toString().trim());
        if (GetBackPassword1.getSelectedType(this.activity) == 0) {
            if (GetBackPassword1.getInputValue(this.activity).equals("")) {
                AppUtils.showToast(this.activity, "邮箱地址不能为空");
            } else {
                // Email input is checked only for emptiness and network access; no format check is
                // made.
                if (!NetworkUtils.isNetworkAvailable(this.activity)) {
                    AppUtils.showToast(this.activity, "无网络，请检查设备网络状况");
                } else {
                    SendVerifyCodeTask task = new SendVerifyCodeTask(this.activity);
                    task.execute(new String[]{GetBackPassword1.getInputValue(this.activity)});
                }
            }
        } else if (GetBackPassword1.getSelectedType(this.activity) == 1) {
            if (GetBackPassword1.getInputValue(this.activity).equals("")) {
                AppUtils.showToast(this.activity, "手机号不能为空");
            } else {
                // Phone input must also pass AppUtils.isPhoneNumber before the network check. A
                // selected type other than 0 or 1 does nothing.
                if (AppUtils.isPhoneNumber(GetBackPassword1.getInputValue(this.activity))) {
                    if (!NetworkUtils.isNetworkAvailable(this.activity)) {
                        AppUtils.showToast(this.activity, "无网络，请检查设备网络状况");
                    } else {
                        SendVerifyCodeTask task = new SendVerifyCodeTask(this.activity);
                        task.execute(new String[]{GetBackPassword1.getInputValue(this.activity)});
                    }
                } else {
                    AppUtils.showToast(this.activity, "手机号格式不正确");
                }
            }
        }
    }
}
