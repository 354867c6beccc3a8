package com.brivovo.tjrenyi;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brivovo.wanshida.activity.PrivilegeActivity;
import com.brivovo.wanshida.activity.PrivilegeDetailActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;

import org.junit.Test;

/**
 * J26: the Menu tab's promotions tile lists the shop's running promotions; a promotion's detail
 * shows its notice and the products taking part with their prices, and a product opens its detail.
 */
public class J26PromotionsTest extends AppDriver {
	@Test
	public void showsAPromotionWithItsProducts() {
		start();
		tab(0);
		click(R.id.menu_privilege_ll);
		ListView list = (ListView) follow(PrivilegeActivity.class).findViewById(R.id.privilege_lv);
		waitFor("both promotions", () -> screenTexts().contains("会员日全场八折") && screenTexts().contains("夏日饮品第二杯半价"));
		list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
		follow(PrivilegeDetailActivity.class);
		waitFor("the linked products", () -> screenTexts().contains("酸梅汤") && screenTexts().contains("鲜榨橙汁"));
		assertTrue(screenTexts().toString(), screenTexts().contains("￥8.00") && screenTexts().contains("￥16.00"));
		assertTrue(screenTexts().toString(), screenTexts().contains("活动期间饮品第二杯半价。") && !screenTexts().contains("宫保鸡丁"));

		ListView products = (ListView) current.findViewById(R.id.privilege_detail_lv);
		products.performItemClick(products.getChildAt(0), 0, products.getItemIdAtPosition(0));
		follow(ProductDetailActivity.class);
		waitFor("the product's detail", () -> screenTexts().contains("自制酸梅汤，解腻消暑。"));
	}
}
