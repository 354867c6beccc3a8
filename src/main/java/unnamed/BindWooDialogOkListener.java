/*
 * Handles the OK button of the account-binding dialog. It always closes the dialog, and only for
 * request code 102 does it start the binding task with the stored account, the stored password and
 * a third argument of "1".
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;

public class BindWooDialogOkListener implements View.OnClickListener {
    final BindWooAccountActivity activity;
    final int requestCode;
    
    public BindWooDialogOkListener(BindWooAccountActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        BindWooAccountActivity.getDialog(activity).cancel();
        if (requestCode == 102) {
            new BindWooAccountTask(activity, BindWooAccountActivity.getSelf(activity))
                    .execute(BindWooAccountActivity.getAccount(activity), BindWooAccountActivity.getPassword(activity), "1");
        }
    }
}
