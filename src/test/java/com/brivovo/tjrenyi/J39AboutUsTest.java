/*
 * Starts the app, opens 关于我们 from the More tab, and compares the shop introduction text and
 * picture with the server's shopInfo.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivovo.wanshida.activity.AboutUsActivity;

import org.junit.Test;

/**
 * J39: More → 关于我们 shows the shop's introduction and picture from shopInfo.
 */
public class J39AboutUsTest extends AppDriver {
	@Test
	public void showsTheShopInfo() {
		start();
		tab(4);
		click(R.id.more_fragment_abortus_ll);
		follow(AboutUsActivity.class);
		TextView content = (TextView) current.findViewById(R.id.about_us_content);
		// The text view starts empty and fills once shopInfo answers, so non-empty text marks the
		// load; the picture view's tag carries its URL.
		waitFor("shop info", () -> content.getText().length() > 0);
		assertEquals("演示美食坊创立于2005年，主营川菜和家常菜，现有两家分店。\n营业时间：每天10:00-22:00\n客服热线：400-800-8866",
				content.getText().toString());
		assertEquals(app.getString(R.string.url_image_head) + "shop/about.png",
				current.findViewById(R.id.about_us_image).getTag());
	}
}
