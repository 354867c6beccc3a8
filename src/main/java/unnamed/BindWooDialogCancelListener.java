/*
 * Dismisses the account-binding activity's dialog when its cancel button is clicked, without
 * starting any binding work.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;

public class BindWooDialogCancelListener implements View.OnClickListener {
    final BindWooAccountActivity activity;
    
    public BindWooDialogCancelListener(BindWooAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindWooAccountActivity.getDialog(activity).cancel();
    }
}
