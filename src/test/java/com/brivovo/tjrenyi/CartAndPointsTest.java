/*
 * Robolectric tests of sums that the screens compute locally. Before each test a user with 500
 * points is set and GetDataService is created. The cart test seeds two local rows, then toggles
 * selections and a count while reading the total. The swap and gift tests type amounts and read
 * the previews, the toast or the next intent.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivovo.wanshida.activity.CreditSwapsActivity;
import com.brivovo.wanshida.activity.GiftBookActivity;
import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.activity.ShopcartScrollActivity;
import com.brivovo.wanshida.service.GetDataService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.ShopDatabaseHelper;
import unnamed.UserAccount;

/** Sums the screens work out themselves: the cart total, the swap previews, a gift order's points. */
public class CartAndPointsTest extends AppDriver {
	/**
	 * Created before each test and destroyed after it, so no service outlives its test.
	 */
	private ServiceController<GetDataService> dataService;

	@Before
	public void logInAndStartDataService() {
		AppUtils.initConfig(app);
		AppUtils.currentUser = new UserAccount();
		AppUtils.currentUser.setUserId("10001"); // the stand-in's demo user: 500 points
		AppUtils.currentUser.setIntegral(500);
		dataService = Robolectric.buildService(GetDataService.class).create();
	}

	@After
	public void stopDataService() {
		dataService.destroy();
	}

	/**
	 * Reads a TextView of the activity on top; a missing id throws instead of returning null.
	 */
	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}

	@Test
	public void cartTotalsTheSelectedItems() {
		ShopDatabaseHelper db = new ShopDatabaseHelper(app);
		db.copyDatabase();
		LocalDatabaseTest.addToCart(db, 101, "宫保鸡丁", "38.00");
		LocalDatabaseTest.addToCart(db, 202, "担担面", "15.00");
		open(new Intent(app, ShopcartScrollActivity.class));
		ViewGroup rows = current.findViewById(R.id.shopcart_scroll_lin);
		// waitFor steps the app until both seeded items have a row.
		waitFor("cart rows", () -> rows.getChildCount() == 2);
		View chicken = null, noodles = null;
		for (int i = 0; i < 2; i++) {
			View row = rows.getChildAt(i);
			// Rows are matched by title, so the test does not rely on row order; the other row
			// must be the noodles.
			if ("宫保鸡丁".equals(((TextView) row.findViewById(R.id.shopcart_scroll_item_title)).getText().toString())) chicken = row;
			else noodles = row;
		}
		int total = R.id.shopcart_scroll_total_price;
		// Nothing is selected at first, so the total is zero. Select chicken: 38. Count 3: 3 × 38
		// = 114. Add noodles: 114 + 15 = 129. Deselect chicken: 15.
		assertEquals("￥0.0", text(total));
		chicken.findViewById(R.id.shopcart_scroll_item_select).performClick();
		assertEquals("￥38.0", text(total));
		((TextView) chicken.findViewById(R.id.shopcart_scroll_item_count)).setText("3");
		assertEquals("￥114.0", text(total));
		noodles.findViewById(R.id.shopcart_scroll_item_select).performClick();
		assertEquals("￥129.0", text(total));
		chicken.findViewById(R.id.shopcart_scroll_item_select).performClick();
		assertEquals("￥15.0", text(total));
	}

	@Test
	public void swapPreviewsFollowTheShopRate() {
		// The stand-in's shop swaps 100 points for 10 woo points; woo points back cost a 10% fee.
		open(new Intent(app, CreditSwapsActivity.class));
		waitFor("points balance", () -> text(R.id.tv_creadit_swaps_creadit_num1).equals("500"));
		// 255 points at 100 for 10 give 25.5, shown as 25, so the fraction is dropped. 100 woo
		// points are worth 1000 points, and the 10% fee leaves 900.
		type(R.id.et_creadit_swaps_use_many, "255");
		assertEquals("25", text(R.id.tv_creadit_swaps_woo_num1));
		type(R.id.et_creadit_swaps_use_much, "100");
		assertEquals("900", text(R.id.tv_creadit_swaps_woo_1num));
	}

	@Test
	public void giftTotalIsPointsTimesCountWithinTheBalance() {
		// Gift 1 of the stand-in costs 200 points.
		open(new Intent(app, GiftDetailActivity.class).putExtra("giftId", "1").putExtra("giftType", "0"));
		waitFor("gift detail", () -> text(R.id.gift_detail_integralcount).equals("200积分"));
		type(R.id.gift_detail_count, "3");
		// 3 × 200 = 600 is over the 500 balance, so OK only shows a toast. 2 × 200 = 400 fits and
		// starts GiftBookActivity.
		assertEquals("600.0积分", text(R.id.gift_detail_totalcount));
		current.findViewById(R.id.gift_detail_ok).performClick();
		assertEquals("您的积分不足，无法兑换该礼品", ShadowToast.getTextOfLatestToast());
		type(R.id.gift_detail_count, "2");
		assertEquals("400.0积分", text(R.id.gift_detail_totalcount));
		Activity detail = current;
		detail.findViewById(R.id.gift_detail_ok).performClick();
		// performClick does not pump, so the started intent is still queued and is taken here
		// instead of being opened by the driver.
		Intent book = shadowOf(detail).getNextStartedActivity();
		assertEquals(GiftBookActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("400.0积分", book.getStringExtra("totalPrice"));
	}
}
