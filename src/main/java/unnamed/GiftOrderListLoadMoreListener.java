/*
 * On pull-up load-more, and only while more orders remain, advances the page index. It then
 * filters orders by the activity's current order state and new page index and refreshes the
 * adapter.
 */
package unnamed;

import com.brivovo.wanshida.activity.GiftOrderListActivity;
import com.brivovo.wanshida.tools.XListView;

/**
 * listView上拉加载更多事件的响应处理器
 *
 */
public class GiftOrderListLoadMoreListener implements XListView.IOnLoadMoreListener{
	
	final GiftOrderListActivity activity;

	public GiftOrderListLoadMoreListener(GiftOrderListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		//page+1,然后请求数据
		if(GiftOrderListActivity.hasMore(activity)){
			GiftOrderListActivity.nextPageIndex(activity);
			//先更新data，再刷新view
			GiftOrderListActivity.filterOrders(activity, GiftOrderListActivity.getOrderState(activity), GiftOrderListActivity.getPageIndex(activity));
			GiftOrderListActivity.refreshAdapterStatic(activity);//刷新适配器
		}
		
	}

}
