/*
 * Switches the account-binding screen from its bound layout to its bind layout in one click, by
 * hiding the first and showing the second.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;

public class BindWooToggleListener implements View.OnClickListener {
    final BindWooAccountActivity activity;
    
    public BindWooToggleListener(BindWooAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindWooAccountActivity.getBindedLayout(activity).setVisibility(View.GONE);
        BindWooAccountActivity.getBindLayout(activity).setVisibility(View.VISIBLE);
    }
}
