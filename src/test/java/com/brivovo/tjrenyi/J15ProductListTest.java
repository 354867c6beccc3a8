package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

/**
 * J15: a category without sub-categories opens its two-column list with the first 8 products;
 * at the bottom "点击加载更多" loads the next page, after which there is nothing more to load.
 */
public class J15ProductListTest extends AppDriver {
	@Test
	public void loadsTheSecondPageOnRequest() {
		start();
		openCategory("主食");
		waitFor("the first page", () -> items() == 8);
		assertTrue(screenTexts().toString(), screenTexts().containsAll(Arrays.asList("主食", "扬州炒饭", "￥15.00")));

		TextView more = current.findViewById(R.id.loadtext);
		toBottom();
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals("点击加载更多", more.getText().toString());
		click(R.id.loadtext);
		waitFor("the second page", () -> items() == 10);
		assertTrue(screenTexts().toString(), screenTexts().containsAll(Arrays.asList("米饭", "葱油饼")));
		toBottom();
		assertEquals(View.GONE, more.getVisibility());
	}

	private int items() {
		return ((ViewGroup) current.findViewById(R.id.layout01)).getChildCount() + ((ViewGroup) current.findViewById(R.id.layout02)).getChildCount();
	}

	private void toBottom() {
		ScrollView scroll = current.findViewById(R.id.lazyscrollview);
		scroll.scrollTo(0, 0);
		pump();
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		pump();
	}
}
