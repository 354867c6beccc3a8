/*
 * Places a gift order straight on the server over HTTP, then logs in and opens 我的礼品. It checks
 * that the radio tabs split the records: the new, unconfirmed 20元代金券 appears only under 未完成, the
 * finished 50元代金券 only under 已完成, and both under 全部.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivovo.wanshida.activity.GiftOrderListActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/**
 * J36: the demo user's gift records — the finished 50元代金券 the shop data holds and a 20元代金券
 * just ordered (awaiting confirmation) — under 全部, 未完成 and 已完成 from Myself "我的礼品".
 */
public class J36GiftOrdersTest extends AppDriver {
	@Test
	public void splitsGiftRecordsByState() throws Exception {
		HttpURLConnection post = (HttpURLConnection) new URL(app.getString(R.string.url_head) + "addImpGiftsOrder").openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			// The body is form-encoded for user 10001 and gift 1 with one item. The order is
			// placed before login, so the app's first load of records already holds it.
			out.write(("shopid=1&uid=10001&giftid=1&giftType=0&giftnumber=1&typeofsend=1&name=Zhang&phone=13800000000&branchid=1"
					+ "&password=e14fcd72fc01736928c70c08a0328de5&remark=&address=").getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = post.getInputStream()) {
			// The server answers in JSON, and the test takes "code":100 as the order being
			// accepted.
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":100"));
		}

		login();
		tab(3);
		click(R.id.myself_fragment_mygift);
		follow(GiftOrderListActivity.class);
		waitFor("all gift records", () -> screenTexts().contains("20元代金券") && screenTexts().contains("50元代金券"));

		click(R.id.gift_order_radion2);
		List<String> open = screenTexts();
		assertTrue(open.toString(), open.contains("20元代金券") && !open.contains("50元代金券"));
		click(R.id.gift_order_radion3);
		List<String> finished = screenTexts();
		assertTrue(finished.toString(), finished.contains("50元代金券") && !finished.contains("20元代金券"));
		click(R.id.gift_order_radion1);
		// Under 全部, exactly two texts end in 元代金券, one for each record, so a doubled row fails
		// here.
		assertEquals(2, screenTexts().stream().filter(t -> t.endsWith("元代金券")).count());
	}
}
