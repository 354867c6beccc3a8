/*
 * Routes taps on the side menu's entries to their screens, matching views by identity against the
 * fragment's layouts. Most entries store a new intent on the fragment and then start that stored
 * intent. The reservation entry instead registers a login callback on the host activity. The call
 * entry shows a confirmation dialog, whose prompt includes the shop phone view's text, and
 * DialCallback opens the dialer on confirm.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MenuCollectActivity;
import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;
import com.brivovo.wanshida.activity.MenuFragment;
import com.brivovo.wanshida.activity.MenuMechantInfoActivity;
import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;
import com.brivovo.wanshida.activity.MenuPushMessageActivity;
import com.brivovo.wanshida.activity.MenuSuggestionActivity;
import com.brivovo.wanshida.activity.PrivilegeActivity;
import com.brivovo.wanshida.activity.ShopcartScrollActivity;

/**
 * A clicked view that matches none of the fragment's layouts is ignored.
 */
public class MenuClickListener implements View.OnClickListener {
    /**
     * ReserveLoginCallback and DialCallback read this to reach the fragment.
     */
    final MenuFragment fragment;

    public MenuClickListener(MenuFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// This check sits apart from the else-if chain below, so a tap on this entry still runs
		// through the remaining comparisons.
		if (v == MenuFragment.getOrderDinnerLayout(fragment)) {
			// 跳转至预约点餐
			MenuFragment.getHostActivity(fragment).setLoginCallback(new ReserveLoginCallback(this));
		}

		if (v == MenuFragment.getShopCartLayout(fragment)) {
			// 跳转至购物车
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), ShopcartScrollActivity.class));
			// Each branch sets the fragment's intent and then starts whatever getCurrentIntent
			// returns, so the two calls must stay in this order.
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getCollectLayout(fragment)) {
			// 跳转至收藏
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), MenuCollectActivity.class));
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getPushMessageLayout(fragment)) {
			// 跳转至推送消息
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), MenuPushMessageActivity.class));
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getPrivilegeLayout(fragment)) {
			// 跳转至优惠券
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), PrivilegeActivity.class));
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getSuggestionLayout(fragment)) {
			// 跳转至意见建议界面
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), MenuSuggestionActivity.class));
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getMembershipLayout(fragment)) {
			// 跳转至会员卡
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), MenuMembershipCardSortActivity.class));
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getMerchantInfoLayout(fragment)) {
			// 跳转至商家信息
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), MenuMechantInfoActivity.class));
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getFilialeInfoLayout(fragment)) {
			// 跳转至分店信息
			MenuFragment.setIntent(fragment, new Intent(MenuFragment.getHostActivity(fragment), MenuFilialeInfoActivity.class));
			fragment.startActivity(MenuFragment.getCurrentIntent(fragment));
		} else if (v == MenuFragment.getCallMeLayout(fragment)) {
			// 拨打商家电话
			new DialogFactoryImpl().createDialog(MenuFragment.getHostActivity(fragment), "\u662f\u5426\u62e8\u6253" + MenuFragment.getShopPhoneView(fragment).getText() + "\uff08\u4e00\u952e\u547c\u53eb\u53f7\u7801\uff09", new DialCallback(this)).show();

		}

	}
}
