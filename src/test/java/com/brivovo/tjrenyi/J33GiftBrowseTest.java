package com.brivovo.tjrenyi;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.activity.GiftListActivity;

import java.util.List;

import org.junit.Test;

/**
 * J33: Gift tab categories, also on the app's second start → a sub-category's gift list → a gift's
 * detail, as the server has them.
 */
public class J33GiftBrowseTest extends AppDriver {
	@Test
	public void browsesFromCategoryToGiftDetail() {
		start();
		tab(1);
		waitFor("gift categories", () -> screenTexts().contains("·餐饮礼券") && screenTexts().contains("·哇点礼品"));
		start(); // started again, as after an exit: a new gift tab loads the categories again
		tab(1);
		waitFor("gift categories", () -> screenTexts().contains("·餐饮礼券") && screenTexts().contains("·哇点礼品"));
		find(current.getWindow().getDecorView(), "代金券").performClick();
		pump();
		follow(GiftListActivity.class);
		ListView list = (ListView) current.findViewById(R.id.gift_list_listview);
		waitFor("gift rows", () -> screenTexts().contains("50元代金券"));
		assertTrue(screenTexts().toString(), screenTexts().contains("200积分") && !screenTexts().contains("保温杯"));
		int row = positionOf(list, "50元代金券");
		list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
		follow(GiftDetailActivity.class);
		waitFor("gift detail", () -> screenTexts().contains("库存：50"));
		List<String> texts = screenTexts();
		assertTrue(texts.toString(), texts.contains("50元代金券") && texts.contains("450积分") && texts.contains("市场价：￥50")
				&& texts.contains("礼品品牌：演示店") && texts.contains("配送方式：到店自提") && texts.contains("全店通用，每桌限用一张。"));
	}

	/** The list position of the row showing `text`. */
	private static int positionOf(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) return i + list.getFirstVisiblePosition();
		}
		throw new AssertionError("no row " + text);
	}
}
