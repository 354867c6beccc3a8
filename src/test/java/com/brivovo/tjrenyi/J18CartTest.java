/*
 * Walks from the drinks category to a product's detail screen, adds it to the cart twice to check
 * that a second add is refused, then edits and deletes the cart row over three cart visits. Each
 * visit starts from the detail screen's cart icon through openCart, and back returns to that
 * detail screen, so the later visits check what the earlier ones left behind. The text helper
 * reads one TextView inside a cart row.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.activity.ShopcartScrollActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J18: a product added from its detail screen (once only) is listed in the cart opened from the
 * detail's cart icon; a changed quantity is kept when Back leaves the cart, and deleting the
 * selected item clears its row at once and empties the cart for good.
 */
public class J18CartTest extends AppDriver {
	@Test
	public void addsFromDetailEditsAndDeletes() {
		start();
		openCategory("饮品");
		waitFor("the drinks", () -> screenTexts().contains("酸梅汤"));
		ViewGroup left = current.findViewById(R.id.layout01);
		// Scans the left column for the first row whose texts contain the product name; the loop
		// has no bound and counts on that row being there.
		int i = 0;
		while (!texts(left.getChildAt(i)).contains("酸梅汤")) i++;
		left.getChildAt(i).performClick();
		follow(ProductDetailActivity.class);
		waitFor("the product", () -> screenTexts().contains("￥8.00"));
		click(R.id.product_detail_shopcart_btn);
		assertEquals("添加至购物车成功", ShadowToast.getTextOfLatestToast());
		// The detail screen's badge reads 1 after the first add.
		assertEquals("1", ProductDetailActivity.getBadgeView((ProductDetailActivity) current).getText().toString());
		// A second add of the same product must be refused with the duplicate toast rather than
		// raise the count.
		click(R.id.product_detail_shopcart_btn);
		assertEquals("购物车中已存在此商品", ShadowToast.getTextOfLatestToast());

		View row = openCart();
		assertEquals("酸梅汤", text(row, R.id.shopcart_scroll_item_title));
		assertEquals("￥8.00", text(row, R.id.shopcart_scroll_item_price));
		assertEquals("1", text(row, R.id.shopcart_scroll_item_count));
		((TextView) row.findViewById(R.id.shopcart_scroll_item_count)).setText("3");
		back(ProductDetailActivity.class);

		row = openCart();
		assertEquals("3", text(row, R.id.shopcart_scroll_item_count));
		// The row has to be selected before delete has anything to act on.
		row.findViewById(R.id.shopcart_scroll_item_select).performClick();
		click(R.id.shopcart_scroll_delete);
		assertEquals("购物车暂无商品", ShadowToast.getTextOfLatestToast());
		// After the delete, the headline is hidden, no row views remain and the total count shows
		// 0, all with no reload.
		assertEquals(View.INVISIBLE, current.findViewById(R.id.shopcart_scroll_headline).getVisibility());
		assertEquals(0, ((ViewGroup) current.findViewById(R.id.shopcart_scroll_lin)).getChildCount());
		assertEquals("0", ((TextView) current.findViewById(R.id.shopcart_scroll_total_count)).getText().toString());
		back(ProductDetailActivity.class);
		// With the cart empty, the detail screen's badge is GONE, not just zero.
		assertEquals(View.GONE, ProductDetailActivity.getBadgeView((ProductDetailActivity) current).getVisibility());
		// Clears the toast left by the delete so that the wait below can only pass on a toast
		// shown by the freshly opened, empty cart.
		ShadowToast.reset();
		click(R.id.topbar_right_btn);
		follow(ShopcartScrollActivity.class);
		waitFor("the empty cart", () -> "购物车暂无商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ViewGroup) current.findViewById(R.id.shopcart_scroll_lin)).getChildCount());
	}

	/** Opens the cart from the detail's cart icon and waits for its one row. */
	private View openCart() {
		click(R.id.topbar_right_btn);
		follow(ShopcartScrollActivity.class);
		ViewGroup rows = current.findViewById(R.id.shopcart_scroll_lin);
		// Waits for exactly one row, so a leftover or duplicated row makes this wait fail.
		waitFor("the cart row", () -> rows.getChildCount() == 1);
		return rows.getChildAt(0);
	}

	/**
	 * Sends a Back key down and then up, as a real press does, and then waits for the expected
	 * screen to come to the front.
	 */
	private void back(Class<? extends android.app.Activity> to) {
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		follow(to);
	}

	/**
	 * Casts the view found under the id, so the id must name a TextView inside the row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
