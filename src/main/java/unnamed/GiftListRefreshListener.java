/*
 * On pull-down refresh, marks the gift list as refreshing and resets it to page 1 before
 * triggering the request, so the reload starts from the first page.
 */
package unnamed;

import com.brivovo.wanshida.activity.GiftListActivity;
import com.brivovo.wanshida.tools.XListView;

/**
 * 下拉刷新事件监听器
 *
 */
public class GiftListRefreshListener implements XListView.IOnRefreshListener{
	
	final GiftListActivity activity;
	
	public GiftListRefreshListener(GiftListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		DebugLog.logVerbose(GiftListActivity.getTag(activity), "ListView...onRefresh");
		GiftListActivity.setRefreshing(activity, true);
		GiftListActivity.setPageIndex(activity, 1);
		GiftListActivity.triggerRequest(activity);
	}

}
