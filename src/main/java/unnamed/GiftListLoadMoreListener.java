/*
 * On pull-up load-more, advances the gift list's page index and then requests data, but only while
 * the activity reports more pages; otherwise the event is only logged.
 */
package unnamed;

import com.brivovo.wanshida.activity.GiftListActivity;
import com.brivovo.wanshida.tools.XListView;

/**
 * 上拉加载更多处理器
 *
 */
public class GiftListLoadMoreListener implements XListView.IOnLoadMoreListener{
	
	final GiftListActivity activity;

	public GiftListLoadMoreListener(GiftListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		DebugLog.logVerbose(GiftListActivity.getTag(activity), "ListView...onLoadMore");
		//page+1,然后请求数据
		if(GiftListActivity.hasMore(activity)){
			GiftListActivity.nextPageIndex(activity);
			GiftListActivity.triggerRequest(activity);
		}
	}

}
