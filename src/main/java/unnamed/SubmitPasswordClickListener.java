/*
 * Checks the change-password form in a fixed order and stops at the first failed rule with a
 * toast. submitPasswordChange is called only when every rule passes and a network is available.
 * Inputs are trimmed and stored on the activity, where the submit step reads them.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ChangePasswordActivity;

public class SubmitPasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    public SubmitPasswordClickListener(ChangePasswordActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {

        // The old password is compared with the current user's stored password, so a user must be
        // logged in when this runs.
        ChangePasswordActivity.setOldPwd(activity,
                ChangePasswordActivity.getOldPasswordEdit(activity)
                        .getText().toString().trim());

        // 校验原密码
        if (ChangePasswordActivity.getOldPwd(activity).equals("")) {
            AppUtils.showToast(activity, "原密码不能为空");
        } else if (!ChangePasswordActivity.getOldPwd(activity).equals(
                AppUtils.currentUser.getUserPassword())) {
            AppUtils.showToast(activity, "原密码不正确");
        } else {
            // 原密码验证通过
            ChangePasswordActivity.setNewPwd(activity,
                    ChangePasswordActivity.getNewPasswordEdit(activity)
                            .getText().toString().trim());
            // The new and repeated passwords are read only after the old password has passed.
            ChangePasswordActivity.setRePwd(activity,
                    ChangePasswordActivity.getRePasswordEdit(activity).getText()
                            .toString().trim());
            // 校验新密码
            if (ChangePasswordActivity.getNewPwd(activity).equals("")) {
                AppUtils.showToast(activity, "新密码不能为空");
            } else if (ChangePasswordActivity.getNewPwd(activity).contains(" ")) {
                // Trimming has already removed outer spaces, so this catches only spaces inside
                // the new password.
                AppUtils.showToast(activity, "新密码不能包含空格");
            } else if (!ChangePasswordActivity.getNewPwd(activity).equals(
                    ChangePasswordActivity.getRePwd(activity))) {
                AppUtils.showToast(activity, "两次输入的新密码不一致");
            } else if (ChangePasswordActivity.getNewPwd(activity).length() < 6) {
                // Length must be 6 to 16 inclusive: "abc12" (5) fails here, while "abc123" (6)
                // passes on.
                AppUtils.showToast(activity,
                        "密码长度不能小于6位");
            } else if (ChangePasswordActivity.getNewPwd(activity).length() > 16) {
                AppUtils.showToast(activity,
                        "密码长度不能大于16位");
            } else {
                // All field rules have passed, so only network availability decides whether the
                // request goes out.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    activity.submitPasswordChange();
                } else {
                    AppUtils.showToast(activity, "无网络，请检查设备网络状况");
                }
            }
        }

    }
}
