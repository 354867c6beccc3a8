/*
 * Forwards a click on the submit control to the account-binding activity's static bindAccount
 * method, passing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;

public class BindWooSubmitListener implements View.OnClickListener {
    final BindWooAccountActivity activity;
    
    public BindWooSubmitListener(BindWooAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindWooAccountActivity.bindAccount(activity);
    }
}
