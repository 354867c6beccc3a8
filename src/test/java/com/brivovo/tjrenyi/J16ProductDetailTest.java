/*
 * Opens the 主食 list, finds the 担担面 tile in either column and checks its detail screen. Name,
 * price, market price and description must match the server, and the pager must hold a single
 * picture. That picture opens a full-screen view, which receives the path of a non-empty image
 * file.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.custom.FullScreenImageActivity;

import java.util.Arrays;

import org.junit.Test;

/**
 * J16: a product tapped in its category's list opens the detail screen with the server's name,
 * price, market price and text, and a picture pager whose picture (saved to the SD cache) opens
 * full screen.
 */
public class J16ProductDetailTest extends AppDriver {
	@Test
	public void showsTheTappedProduct() {
		start();
		openCategory("主食");
		waitFor("the noodles", () -> screenTexts().contains("担担面"));
		ViewGroup left = current.findViewById(R.id.layout01), right = current.findViewById(R.id.layout02);
		View noodles = null;
		// The two columns are searched in turn; if the product occurs more than once, the last
		// tile found is the one clicked.
		for (ViewGroup column : Arrays.asList(left, right))
			for (int j = 0; j < column.getChildCount(); j++)
				if (texts(column.getChildAt(j)).contains("担担面")) noodles = column.getChildAt(j);
		noodles.performClick();
		follow(ProductDetailActivity.class);

		waitFor("the product", () -> screenTexts().contains("麻辣鲜香的四川面食。"));
		assertEquals("担担面", text(R.id.product_detail_name_tv));
		assertEquals("￥15.00", text(R.id.product_detail_price_tv));
		assertEquals("市场价 ￥18.00", text(R.id.product_detail_origin_price_tv));
		ViewPager pictures = current.findViewById(R.id.product_details_viewpager);
		assertEquals(1, pictures.getAdapter().getCount());

		View picture = pictures.getChildAt(0).findViewById(R.id.product_detail_viewpager_item_img);
		// The picture loads asynchronously, so the test waits until the image view no longer shows
		// the default icon before tapping it.
		waitFor("the picture", () -> !unnamed.AppUtils.isDefaultIcon(current, (ImageView) picture));
		picture.performClick();
		follow(FullScreenImageActivity.class);
		// The full-screen screen gets a file path in its intent, and a non-empty file shows the
		// picture was written to disk.
		assertTrue(new java.io.File(current.getIntent().getStringExtra("imagePath")).length() > 0);
		waitFor("the full-screen picture", () -> ((ImageView) current.findViewById(R.id.full_screen_img)).getDrawable() != null);
	}

	private String text(int id) {
		return ((android.widget.TextView) current.findViewById(id)).getText().toString();
	}
}
