/*
 * Validates the phone number typed on the first bind step. If it passes and the device is online,
 * it starts the task that sends the bind request.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindPhone1;

public class BindPhone1SubmitListener implements View.OnClickListener {
    final BindPhone1 phone;
    
    public BindPhone1SubmitListener(BindPhone1 phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // The trimmed number is stored on the activity first, so the checks below and the task all
        // read the same value; inner spaces survive the trim and are caught by the second check.
        BindPhone1.setPhoneNum(phone, BindPhone1.getPhoneInput(phone).getText().toString().trim());
        if (BindPhone1.getPhoneNum(phone).equals("")) {
            AppUtils.showToast(phone, "手机号不能为空");
        } else if (BindPhone1.getPhoneNum(phone).contains(" ")) {
            AppUtils.showToast(phone, "手机号不能包含空格");
        } else if (!AppUtils.isPhoneNumber(BindPhone1.getPhoneNum(phone))) {
            AppUtils.showToast(phone, "手机号格式不正确");
        } else {
            if (NetworkUtils.isNetworkAvailable(phone)) {
                new BindPhoneTask(phone).execute(BindPhone1.getPhoneNum(phone));
            } else {
                AppUtils.showToast(phone, "无网络，请检查设备网络状况");
            }
        }
    }
}
