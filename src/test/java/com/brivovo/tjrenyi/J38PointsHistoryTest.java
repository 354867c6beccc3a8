/*
 * Logs in, opens 积分明细 from the Myself tab and waits for the record list, then checks that a +500
 * 初始积分 record appears under the 当前积分：500 header.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertTrue;

import com.brivovo.wanshida.activity.IntegralDetailActivity;

import java.util.List;

import org.junit.Test;

/** J38: Myself → 积分明细 lists the server's points records under the current balance. */
public class J38PointsHistoryTest extends AppDriver {
	@Test
	public void listsTheServersRecords() {
		login();
		tab(3);
		click(R.id.myself_fragment_integral_detail);
		follow(IntegralDetailActivity.class);
		waitFor("the records", () -> screenTexts().contains("初始积分"));
		List<String> texts = screenTexts();
		assertTrue(texts.toString(), texts.contains("当前积分：500"));
		assertTrue(texts.toString(), texts.contains("+500"));
	}
}
