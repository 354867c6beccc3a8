/*
 * Checks the home tab against the server's data. It waits for three categories and a three-page
 * banner, taps each banner page and records the activity each tap starts. It then expands a
 * category and opens one of its sub-categories, whose product list must show that sub-category's
 * dishes and leave out 拍黄瓜.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import com.brivovo.wanshida.activity.CommWebViewActivity;
import com.brivovo.wanshida.activity.PrivilegeDetailActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.activity.ProductListPoolActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * J14: the home tab shows the server's categories and banner ads; each banner page opens the
 * screen its ad level names (1 web page, 2 product, 3 promotion); a sub-category opens the
 * product list of just that sub-category.
 */
public class J14HomeTest extends AppDriver {
	@Test
	public void bannerAndCategoriesOpenTheirScreens() {
		start();
		waitFor("categories", () -> screenTexts().containsAll(Arrays.asList("招牌菜", "主食", "饮品")));
		ViewPager banner = current.findViewById(R.id.product_viewpager);
		waitFor("three banner pages", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);

		Map<String, Intent> opened = new HashMap<>();
		// Pages are switched without animation, and getNextStartedActivity removes each intent as
		// it returns it, so every pass reads the one its own tap started.
		for (int i = 0; i < 3; i++) {
			banner.setCurrentItem(i, false);
			banner.getChildAt(0).performClick();
			Intent next = shadowOf(app).getNextStartedActivity();
			// Intents are keyed by target class, so the three lookups below find an entry only if
			// the three pages open three different screens.
			opened.put(next.getComponent().getClassName(), next);
		}
		assertEquals(101, opened.get(ProductDetailActivity.class.getName()).getIntExtra("productId", 0));
		assertEquals("1", opened.get(PrivilegeDetailActivity.class.getName()).getStringExtra("privilegeId"));
		assertTrue(opened.get(CommWebViewActivity.class.getName()).getStringExtra("adurl").endsWith("/api/about.html"));

		ExpandableListView categories = current.findViewById(R.id.product_fragment_expandablelistview);
		tapRow(categories, "招牌菜");
		waitFor("its sub-categories", () -> screenTexts().contains("热菜"));
		tapRow(categories, "热菜");
		follow(ProductListPoolActivity.class);
		waitFor("the hot dishes", () -> screenTexts().containsAll(Arrays.asList("热菜", "宫保鸡丁", "水煮鱼")));
		assertTrue(screenTexts().toString(), !screenTexts().contains("拍黄瓜"));
	}

	private void tapRow(ExpandableListView list, String text) {
		int i = 0;
		while (!texts(list.getChildAt(i)).contains(text)) i++;
		// The position handed to the list is the adapter position: the first visible position plus
		// the child index. With first visible position 2 and matching child 1, it is 3.
		list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(list.getFirstVisiblePosition() + i));
		pump();
	}
}
