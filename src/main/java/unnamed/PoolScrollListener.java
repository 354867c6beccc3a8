/*
 * Shows or hides the product pool's load-more text when the scroll view reaches its bottom. The
 * top and scroll events are ignored.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ProductListPoolActivity;
import com.brivovo.wanshida.tools.LazyScrollView;

public class PoolScrollListener implements LazyScrollView.OnScrollListener {

	final ProductListPoolActivity activity;

	public PoolScrollListener(ProductListPoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBottom() {
		DebugLog.logVerbose(ProductListPoolActivity.getLogTag(activity), "onBottom,canGetMore:" + ProductListPoolActivity.hasMoreItems(activity));
		// When more items exist, the text becomes a visible tap target handled by the loading
		// click listener. Otherwise it is hidden, so a further bottom event shows nothing.
		if (ProductListPoolActivity.hasMoreItems(activity)) {
			ProductListPoolActivity.getLoadingText(activity).setVisibility(View.VISIBLE);
			ProductListPoolActivity.getLoadingText(activity).setText("点击加载更多");
		} else {
			ProductListPoolActivity.getLoadingText(activity).setVisibility(View.GONE);
		}
	}

	@Override
	public void onScroll() {
	}

	@Override
	public void onTop() {
	}

}
