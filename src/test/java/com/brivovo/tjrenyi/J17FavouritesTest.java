package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.MenuCollectActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J17: the banner's product is favourited on its detail screen; the Menu tab's favourites list
 * shows it; a long press asks first (and opens no detail screen): cancel keeps it, confirm deletes it,
 * leaving "暂无收藏".
 */
public class J17FavouritesTest extends AppDriver {
	@Test
	public void favouritesAProductThenDeletesIt() {
		start();
		ViewPager banner = current.findViewById(R.id.product_viewpager);
		waitFor("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
		banner.setCurrentItem(0, false); // the server's first ad: product 101
		banner.getChildAt(0).performClick();
		follow(ProductDetailActivity.class);
		waitFor("the product", () -> screenTexts().contains("宫保鸡丁"));
		click(R.id.product_detail_collect_btn);
		waitFor("the toast", () -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已收藏", ((TextView) current.findViewById(R.id.product_detail_collect_btn)).getText().toString());
		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);

		tab(0);
		click(R.id.menu_collect_ll);
		follow(MenuCollectActivity.class);
		ListView list = current.findViewById(R.id.menu_collect_listview);
		waitFor("the favourite", () -> list.getChildCount() == 1 && texts(list.getChildAt(0)).contains("宫保鸡丁"));

		longPress(list).findViewById(R.id.dialog_cancel).performClick();
		pump();
		assertEquals(1, list.getAdapter().getCount());
		longPress(list).findViewById(R.id.dialog_sure).performClick();
		pump();
		waitFor("the empty list", () -> screenTexts().contains("暂无收藏"));
		assertEquals(0, list.getAdapter().getCount());
	}

	/** Long-presses the first row as the list does (a press the listener leaves unhandled is a tap too); returns the dialog. */
	private Dialog longPress(ListView list) {
		if (!list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, list.getItemIdAtPosition(0))) {
			list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		}
		pump();
		assertTrue("no detail screen over the list", current instanceof MenuCollectActivity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除此商品吗？"));
		return dialog;
	}
}
