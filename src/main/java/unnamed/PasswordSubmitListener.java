/*
 * Validates the two password fields on GetBackPassword3. It calls submitNewPassword only when
 * every check passes; otherwise it shows one toast for the first rule that fails.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword3;

public class PasswordSubmitListener implements View.OnClickListener {
    final GetBackPassword3 activity;
    public PasswordSubmitListener(GetBackPassword3 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Both values are trimmed and stored on the activity, so leading or trailing spaces are
        // dropped before the inner-space check below.
        GetBackPassword3.setPassword(this.activity, GetBackPassword3.getPasswordEdit(this.activity).getText().toString()
                .trim());
        GetBackPassword3.setRePassword(this.activity, GetBackPassword3.getRePasswordEdit(this.activity).getText().toString()
                .trim());
        if (GetBackPassword3.getPassword(this.activity).equals("")) {
            AppUtils.showToast(this.activity, "密码不能为空");
        } else {
            // Rules are checked in order: non-empty, no spaces in either field, both fields equal,
            // length 6 to 16 inclusive, then network available. For example, a 5-character
            // password that matches its repeat fails with the minimum-length toast.
            if ((GetBackPassword3.getPassword(this.activity).contains(" "))
                    || (GetBackPassword3.getRePassword(this.activity).contains(" "))) {
                AppUtils.showToast(this.activity, "密码不能包含空格");
            } else
                if (!GetBackPassword3.getPassword(this.activity).equals(GetBackPassword3.getRePassword(this.activity))) {
                    AppUtils.showToast(this.activity, "两次输入的密码不一致");
                } else if (GetBackPassword3.getPassword(this.activity).length() < 6) {
                    AppUtils.showToast(this.activity, "密码长度不能小于6位");
                } else if (GetBackPassword3.getPassword(this.activity).length() > 16) {
                    AppUtils.showToast(this.activity, "密码长度不能大于16位");
                } else if (NetworkUtils.isNetworkAvailable(this.activity)) {
                    this.activity.submitNewPassword();
                } else {
                    AppUtils.showToast(this.activity, "无网络，请检查设备网络状况");
                }
        }
    }
}
