/*
 * Closes the account-binding screen when its back control is clicked, by finishing the activity
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;

public class BindWooBackListener implements View.OnClickListener {
    final BindWooAccountActivity activity;
    
    public BindWooBackListener(BindWooAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
