/*
 * Logs in, opens gift search from the gift tab, checks the toast for an empty keyword, then
 * searches 代金券. It then switches the mode to 我能兑换的 with an empty keyword and checks that only
 * gifts within the user's 500 points come back, before opening one hit's detail.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.activity.GiftSearchActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J34: gift search by keyword, then "我能兑换的" (within the user's 500 points), and a hit opens its detail. */
public class J34GiftSearchTest extends AppDriver {
	@Test
	public void searchesByKeywordAndWithinMyPoints() {
		login();
		tab(1);
		click(R.id.topbar_right_btn);
		follow(GiftSearchActivity.class);
		click(R.id.gift_search_searchbtn);
		assertTrue(ShadowToast.showedToast("请输入搜索关键词"));

		type(R.id.gift_search_content, "代金券");
		click(R.id.gift_search_searchbtn);
		waitFor("keyword hits", () -> screenTexts().contains("20元代金券") && screenTexts().contains("50元代金券"));
		assertFalse(screenTexts().toString(), screenTexts().contains("保温杯") || screenTexts().contains("手机支架"));

		// The mode pop-up: its second row is "我能兑换的".
		click(R.id.gift_search_pop);
		ListView pop = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gift_search_pop_listview);
		// The row is built afresh from the pop-up's adapter and its text view is clicked directly,
		// so the mode changes without relying on the pop-up list's laid-out children.
		pop.getAdapter().getView(1, null, pop).findViewById(R.id.gift_search_pop_item_text).performClick();
		// The keyword is cleared so the second search is limited by points alone; 手机支架 must then
		// appear while 保温杯 stays missing.
		type(R.id.gift_search_content, "");
		click(R.id.gift_search_searchbtn);
		waitFor("hits within 500 points", () -> screenTexts().contains("手机支架"));
		List<String> texts = screenTexts();
		assertTrue(texts.toString(), texts.contains("我能兑换的") && texts.contains("20元代金券") && texts.contains("50元代金券"));
		assertFalse(texts.toString(), texts.contains("保温杯"));

		ListView list = (ListView) current.findViewById(R.id.gift_search_listview);
		int row = 1; // below the list's header
		while (!texts(list.getChildAt(row)).contains("手机支架")) row++;
		// The position passed adds the first visible position to the child index, so the click
		// maps to the adapter row even when the list has scrolled.
		list.performItemClick(list.getChildAt(row), row + list.getFirstVisiblePosition(), list.getItemIdAtPosition(row));
		follow(GiftDetailActivity.class);
		waitFor("detail of the hit", () -> screenTexts().contains("礼品品牌：哇点"));
	}
}
