/*
 * Checks that UrlBuilder.buildShopUrl joins the configured base URL, the endpoint, the caller's
 * key/value arguments in their given order and the configured shopid, reading both configured
 * values from app string resources after AppUtils.initConfig.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils;
import unnamed.UrlBuilder;

/** Every shop request URL: base + endpoint, the caller's pairs in order, then shopid last. */
@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {
	@Test
	public void shopIdIsAlwaysTheLastPair() {
		Application app = RuntimeEnvironment.getApplication();
		AppUtils.initConfig(app);
		String base = app.getString(R.string.url_head), shop = "shopid=" + app.getString(R.string.shopid);
		assertEquals(base + "myCard?uid=10001&" + shop, UrlBuilder.buildShopUrl("myCard", "uid", "10001"));
		assertEquals(base + "getOrderInfo?uid=10001&orderFormID=9&" + shop,
				UrlBuilder.buildShopUrl("getOrderInfo", "uid", "10001", "orderFormID", "9"));
		// With no pairs, the query holds shopid alone, right after the question mark.
		assertEquals(base + "shopInfo?" + shop, UrlBuilder.buildShopUrl("shopInfo"));
	}
}
