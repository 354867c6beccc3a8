package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivovo.wanshida.activity.LeaveMessageActivity;
import com.brivovo.wanshida.activity.MenuSuggestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J27: feedback sent from the Menu tab's tile is stored by the server; the message board it links
 * to lists the user's messages, the new one and an earlier one with the shop's reply.
 */
public class J27FeedbackTest extends AppDriver {
	@Test
	public void sendsFeedbackAndSeesItOnTheBoard() {
		login();
		tab(0);
		click(R.id.menu_suggestion_ll);
		follow(MenuSuggestionActivity.class);
		type(R.id.suggestion_et, "希望增加素食菜品");
		click(R.id.suggestion_commit_btn);
		waitFor("the feedback sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", ((TextView) current.findViewById(R.id.suggestion_et)).getText().toString());

		click(R.id.topbar_right_btn);
		follow(LeaveMessageActivity.class);
		waitFor("the new message on the board", () -> screenTexts().contains("希望增加素食菜品"));
		assertTrue(screenTexts().toString(), screenTexts().contains("周末需要提前预约吗？") && screenTexts().contains("回复：周末客流较多，建议提前一天预约。"));
	}
}
