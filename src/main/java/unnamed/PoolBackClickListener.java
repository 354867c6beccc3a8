/*
 * Closes the product pool screen when the back control is tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ProductListPoolActivity;

public class PoolBackClickListener implements View.OnClickListener {

	final ProductListPoolActivity activity;

	public PoolBackClickListener(ProductListPoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
