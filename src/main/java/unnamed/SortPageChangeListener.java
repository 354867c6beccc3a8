/*
 * Keeps a MenuMembershipCardSortActivity in step with its ViewPager. On each page selection it
 * records the new index and then shows the matching page label; scroll events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

/**
 * 会员卡等级翻页监听器: keeps the current index and the "i/n" page number in step with swipes.
 */
public class SortPageChangeListener implements ViewPager.OnPageChangeListener {
	final MenuMembershipCardSortActivity activity;

	public SortPageChangeListener(MenuMembershipCardSortActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Scroll state and offsets need no handling, because only a settled selection changes the
	 * shown page.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		MenuMembershipCardSortActivity.setCurrentIndex(activity, position);
		MenuMembershipCardSortActivity.showPageFor(activity, position);
	}

}
