/*
 * Logs in as the demo user and walks from the gift tab's 代金券 category to the 20元代金券 detail. It
 * orders two, fills the pick-up form and confirms the summary dialog. The test ends on the gift
 * order list and checks the points left, both in AppUtils.currentUser and on the server: 500 − 2 ×
 * 200 = 100.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import com.brivovo.wanshida.activity.GiftBookActivity;
import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.activity.GiftListActivity;
import com.brivovo.wanshida.activity.GiftOrderListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.ShareLists;

/**
 * J35: the demo user (500 points) exchanges two 20元代金券 (200 points each) for pick-up at a
 * branch; the server and the app both deduct 400 points and the order shows in the gift records.
 */
public class J35GiftExchangeTest extends AppDriver {
	@Test
	public void exchangesAGiftForPoints() throws Exception {
		login();
		tab(1);
		// find returns null until the category tiles exist, so the wait polls it; otherwise the
		// click on the next line would throw.
		waitFor("gift categories", () -> find(current.getWindow().getDecorView(), "代金券") != null);
		find(current.getWindow().getDecorView(), "代金券").performClick();
		follow(GiftListActivity.class);
		waitFor("gift rows", () -> screenTexts().contains("20元代金券"));
		ListView list = (ListView) current.findViewById(R.id.gift_list_listview);
		int row = 1; // below the list's header
		while (!texts(list.getChildAt(row)).contains("20元代金券")) row++;
		list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
		follow(GiftDetailActivity.class);
		waitFor("gift detail", () -> screenTexts().contains("库存：100"));
		// The count of 2 typed here is what the summary dialog must show as 礼品数量：2.
		type(R.id.gift_detail_count, "2");
		click(R.id.gift_detail_ok);
		follow(GiftBookActivity.class);

		type(R.id.gift_book_receive_person, "张三");
		// The branch chooser is opened only after the branches fetched at start-up have arrived;
		// its item 0 is the branch the summary shows as 演示和平店.
		waitFor("the branches fetched at start-up", () -> ShareLists.pendingItems.size() > 0);
		click(R.id.gift_book_fili_textview);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		type(R.id.gift_book_password, "123456");
		click(R.id.gift_book_ok);
		Dialog summary = ShadowDialog.getLatestDialog();
		// The summary dialog's texts are joined into one string, so each field is checked with
		// contains and a failure message shows them all.
		String shown = texts(summary.getWindow().getDecorView()).toString();
		assertTrue(shown, shown.contains("礼品数量：2") && shown.contains("接收人：张三") && shown.contains("选择分店：演示和平店"));
		summary.getWindow().findViewById(R.id.gift_exchange_dialog_ok).performClick();
		follow(GiftOrderListActivity.class);
		assertEquals("提交订单成功", ShadowToast.getTextOfLatestToast());
		waitFor("the new gift order", () -> screenTexts().toString().contains("20元代金券"));

		assertEquals(100, AppUtils.currentUser.getIntegral());
		// The server's own count is read through api, so the deduction is checked on the server as
		// well as in the app's copy of the user.
		assertEquals(100, new JSONObject(api("getUserCountInfo?uid=10001")).getJSONObject("data").getInt("credits"));
	}
}
