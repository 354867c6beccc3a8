/*
 * Click handler that closes the merchant info detail screen by finishing the activity it was
 * created with.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MechantInfoDetailActivity;

public class MerchantInfoBackListener implements View.OnClickListener {

	final MechantInfoDetailActivity activity;

	public MerchantInfoBackListener(MechantInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
