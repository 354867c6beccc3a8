/*
 * Opens the card-type pager from the Menu tab and checks that next and prev move one page at a
 * time and stop at both ends. With three card types, a third next tap leaves the label at 3/3. The
 * text helper reads a TextView on the current screen by id.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

import org.junit.Test;

/**
 * J28: the Menu tab's membership-card tile opens the card-type pager with the server's card types;
 * next / prev turn the pages ("n/N", title, summary) and stop at both ends.
 */
public class J28CardTypesTest extends AppDriver {
	@Test
	public void browsesTheCardTypes() {
		start();
		tab(0);
		click(R.id.menu_membershipcard_ll);
		follow(MenuMembershipCardSortActivity.class);
		// Waits on the page label, which shows 1/3 only once the three card types have arrived.
		waitFor("card pages", () -> "1/3".equals(text(R.id.menu_membershipcard_pagenum_tv)));
		assertEquals("普通会员卡", text(R.id.membershipcard_title_tv));
		assertEquals("注册即可获得，消费享积分。", text(R.id.membershipcard_cardcontent_tv));

		click(R.id.membershipcard_sort_next_ll);
		assertEquals("2/3", text(R.id.menu_membershipcard_pagenum_tv));
		assertEquals("银卡会员", text(R.id.membershipcard_title_tv));
		assertEquals("累计积分满1000可申请升级，享九五折。", text(R.id.membershipcard_cardcontent_tv));
		click(R.id.membershipcard_sort_next_ll);
		// From 2/3 the first tap reaches 3/3, and this second tap must leave the pager there.
		click(R.id.membershipcard_sort_next_ll);
		assertEquals("3/3", text(R.id.menu_membershipcard_pagenum_tv));
		assertEquals("金卡会员", text(R.id.membershipcard_title_tv));
		// The label counts from 1 while getCurrentItem counts from 0, so 3/3 is item 2.
		assertEquals(2, ((ViewPager) current.findViewById(R.id.membershipcard_sort_viewpager)).getCurrentItem());

		click(R.id.membershipcard_sort_prev_ll);
		assertEquals("2/3", text(R.id.menu_membershipcard_pagenum_tv));
		assertEquals("银卡会员", text(R.id.membershipcard_title_tv));
		// One prev tap from the last page gives 2/3, item 1.
		assertEquals(1, ((ViewPager) current.findViewById(R.id.membershipcard_sort_viewpager)).getCurrentItem());
	}

	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}
}
