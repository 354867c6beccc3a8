/*
 * Moves the card sort pager one page back, refreshing the page content before the pager position.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

public class SortPrevClickListener implements View.OnClickListener {

    final MenuMembershipCardSortActivity activity;

    public SortPrevClickListener(MenuMembershipCardSortActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        int index = MenuMembershipCardSortActivity.getCurrentIndex(activity);

        // Stops at the first card: index 0 does nothing, and index 2 goes to 1.
        if (index > 0) {
            // The index is read again afterwards, because the local copy keeps the old value.
            MenuMembershipCardSortActivity.getPreviousIndex(activity);
            //换页
            MenuMembershipCardSortActivity.showPageFor(activity, MenuMembershipCardSortActivity.getCurrentIndex(activity));
            MenuMembershipCardSortActivity.getViewPager(activity).setCurrentItem(MenuMembershipCardSortActivity.getCurrentIndex(activity));

        }
    }
}
