/*
 * Load-more callback for the search result list. While more pages remain, it advances the page
 * index first and then requests results, so each request made here asks for the next page.
 */
package unnamed;

import com.brivovo.wanshida.activity.GiftSearchActivity;
import com.brivovo.wanshida.tools.XListView.IOnLoadMoreListener;

public class GiftSearchLoadMoreListener implements IOnLoadMoreListener {

	final GiftSearchActivity activity;

	public GiftSearchLoadMoreListener(GiftSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if (GiftSearchActivity.hasMore(activity)) {
			GiftSearchActivity.nextPageIndex(activity);
			activity.requestSearchResults();
		}
	}

}
