/*
 * Closes the merchant information screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuMechantInfoActivity;

public class MerchantCloseListener implements View.OnClickListener {

	final MenuMechantInfoActivity activity;

    public MerchantCloseListener(MenuMechantInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
