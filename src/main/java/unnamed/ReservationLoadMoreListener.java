/*
 * Requests the next page when the list reaches its end, but only while the last response left
 * hasMore set.
 */
package unnamed;

import com.brivovo.wanshida.activity.ReservationListActivity;
import com.brivovo.wanshida.tools.XListView;

public class ReservationLoadMoreListener implements XListView.IOnLoadMoreListener {
	final ReservationListActivity activity;
	
	public ReservationLoadMoreListener(ReservationListActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onLoadMore() {
		if (ReservationListActivity.hasMore(activity)) {
			// The page counter is advanced before the reload, so the request fetches the new page.
			ReservationListActivity.nextPage(activity);
			ReservationListActivity.reloadListFor(activity);
		}
	}

}
