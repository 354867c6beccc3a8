/*
 * Moves the card sort pager one page forward, refreshing the page content first and then the pager
 * position.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

public class SortNextClickListener implements View.OnClickListener {
    final MenuMembershipCardSortActivity activity;

    public SortNextClickListener(MenuMembershipCardSortActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        int index = MenuMembershipCardSortActivity.getCurrentIndex(activity);

        // Stops at the last card: with 3 cards, index 1 moves to 2, and index 2 stays put.
        if (index < MenuMembershipCardSortActivity.getCardCount(activity) - 1) {
            // The index is read again after this call, because the local copy still holds the old
            // value.
            MenuMembershipCardSortActivity.getAndIncrementIndex(activity);
            //换页
            MenuMembershipCardSortActivity.showPageFor(activity, MenuMembershipCardSortActivity.getCurrentIndex(activity));
            MenuMembershipCardSortActivity.getViewPager(activity).setCurrentItem(MenuMembershipCardSortActivity.getCurrentIndex(activity));
        }
    }
}
