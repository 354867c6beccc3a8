/*
 * Loads the next page of the product pool when the loading text is tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ProductListPoolActivity;

public class PoolLoadingClickListener implements View.OnClickListener {

	final ProductListPoolActivity activity;

	public PoolLoadingClickListener(ProductListPoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProductListPoolActivity.getLoadingText(activity).setText("正在加载...");
		// The page index is advanced before the request, so the request asks for the following
		// page.
		ProductListPoolActivity.nextPageIndex(activity);
		ProductListPoolActivity.requestItemsFor(activity);
	}

}
