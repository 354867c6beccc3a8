/*
 * Closes the password-change screen on click without sending the entered passwords.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ChangePasswordActivity;

public class CancelPasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    public CancelPasswordClickListener(ChangePasswordActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
