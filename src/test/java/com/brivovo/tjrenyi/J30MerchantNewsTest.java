/*
 * Opens the Menu tab's merchant-news screen without logging in and waits for the server's two news
 * rows. It then taps the second row and checks the detail screen's title, date, text and picture
 * against the shop data.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MechantInfoDetailActivity;
import com.brivovo.wanshida.activity.MenuMechantInfoActivity;

import java.util.List;

import org.junit.Test;

/**
 * J30: the Menu tab's merchant-news tile lists the shop's news (ShopNews); a row opens its detail
 * with title, date, text and picture.
 */
public class J30MerchantNewsTest extends AppDriver {
	@Test
	public void readsShopNews() {
		start();
		tab(0);
		click(R.id.menu_mechantinfo_ll);
		follow(MenuMechantInfoActivity.class);
		ListView list = (ListView) current.findViewById(R.id.lv_menu_mechantinfo);
		// The list builds its rows only after the server answers, so the test polls the child
		// count instead of reading the list at once.
		waitFor("news rows", () -> list.getChildCount() == 2);
		List<String> texts = screenTexts();
		assertTrue(texts.toString(), texts.contains("和平店重新装修开业") && texts.contains("新菜品上市"));

		// Child 1 is the second row, 新菜品上市, so the detail asserted below belongs to that item.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		follow(MechantInfoDetailActivity.class);
		assertEquals("新菜品上市", text(R.id.tv_mechant_info_title));
		assertEquals("2024-06-01", text(R.id.tv_mechant_info_date));
		assertEquals("夏季新菜品水煮鱼上市。", text(R.id.tv_mechant_info_content));
		// The picture view's tag holds the URL it was loaded from: the image base plus the news
		// path.
		assertEquals(app.getString(R.string.url_image_head) + "news/2.png",
				current.findViewById(R.id.iv_mechant_info_pic).getTag());
	}

	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}
}
