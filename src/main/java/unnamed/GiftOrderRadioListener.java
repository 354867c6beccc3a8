/*
 * Reacts to the gift order filter radio buttons. When one becomes checked, it stores the matching
 * order state and resets paging. It then empties the list, requests the first page for that state
 * and scrolls the list back to the top.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.GiftOrderListActivity;

public class GiftOrderRadioListener implements CompoundButton.OnCheckedChangeListener {

	final GiftOrderListActivity activity;

	public GiftOrderRadioListener(GiftOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Events for a button being unchecked are ignored, so only the newly checked button
		// triggers a reload.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.gift_order_radion1: {
				GiftOrderListActivity.setOrderState(activity, "all");
				break;
			}
			case R.id.gift_order_radion2: {
				GiftOrderListActivity.setOrderState(activity, "notcom");
				break;
			}
			case R.id.gift_order_radion3: {
				GiftOrderListActivity.setOrderState(activity, "fin");
				break;
			}
			// An unknown button id leaves the previous order state in place, but the reload below
			// still runs.
			default:
				break;
			}
			// Paging restarts before filterOrders is called with the current state and page:
			// hasMore goes back to true, the footer is shown, the page index is 1 and the list is
			// empty.
			GiftOrderListActivity.setHasMore(activity, true);
			// 初始化新一轮加载操作
			GiftOrderListActivity.getListView(activity).setFooterVisible();
			GiftOrderListActivity.setPageIndex(activity, 1);
			GiftOrderListActivity.getCurrentList(activity).clear();
			GiftOrderListActivity.filterOrders(activity,
					GiftOrderListActivity.getOrderState(activity),
					GiftOrderListActivity.getPageIndex(activity));
			// 强制刷新列表
			GiftOrderListActivity.refreshAdapterStatic(activity);
			GiftOrderListActivity.getListView(activity).setSelection(0);
		}
	}

}
