package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivovo.wanshida.activity.GiftOrderListActivity;
import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J12: the Myself tab shows the user and the server's counters; the daily check-in adds points;
 * the 未完成订单 counter opens the order list and the 已兑换礼品 counter the gift-order list.
 */
public class J12CheckInTest extends AppDriver {
	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}

	@Test
	public void checkInAddsPoints() {
		login();
		tab(3);
		waitFor("the demo user's 500 points", () -> "500".equals(text(R.id.myself_fragment_num4)));
		assertEquals("demo@example.com", text(R.id.myself_fragment_userEmail));
		assertEquals("小万", text(R.id.myself_fragment_userNickName));
		click(R.id.myself_sign_btn);
		waitFor("505 points after the check-in", () -> "505".equals(text(R.id.myself_fragment_num4)));
		assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
		click(R.id.myself_sign_btn);
		waitFor("the second check-in refused", () -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("505", text(R.id.myself_fragment_num4));

		counter("未完成订单").performClick();
		follow(OrderListActivity.class);
		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);
		counter("已兑换礼品").performClick();
		follow(GiftOrderListActivity.class);
	}

	/** The counter box whose label is `label`. */
	private View counter(String label) {
		return (View) find(current.getWindow().getDecorView(), label).getParent();
	}
}
