/*
 * Checks the code typed on the second bind step and submits it through the verification task only
 * when it is non-empty, has no spaces and the device is online.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindPhone2;

public class BindPhone2VerifyListener implements View.OnClickListener {
    final BindPhone2 phone;
    
    public BindPhone2VerifyListener(BindPhone2 phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // Unlike the phone number, the code is kept in a local and never stored on the activity.
        String code = BindPhone2.getCodeInput(phone).getText().toString().trim();
        if (code.equals("")) {
            AppUtils.showToast(phone, "验证码不能为空");
        } else if (code.contains(" ")) {
            AppUtils.showToast(phone, "验证码不能包含空格");
        } else {
            if (NetworkUtils.isNetworkAvailable(phone)) {
                new VerifyCodeTask(phone).execute(code);
            } else {
                AppUtils.showToast(phone, "无网络，请检查设备网络状况");
            }
        }
    }
}
