/*
 * Validates the phone field and requests a verification code when the check passes; otherwise it
 * shows the check's message and focuses the field it returns.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class NextStepClickListener
        implements android.view.View.OnClickListener {

    public NextStepClickListener(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    public void onClick(View view) {
        ItemHolder item3 = MenuReserveActivity.validatePhoneOf(activity);
        // The holder's text is "100" on success, otherwise the error text to show.
        if (item3.getText().equals("100")) {
            MenuReserveActivity.requestVerifyCodeOf(activity);
            return;
        } else {
            AppUtils.showToast(activity, item3.getText());
            item3.getView().requestFocus();
            return;
        }
    }

    final MenuReserveActivity activity;
}
