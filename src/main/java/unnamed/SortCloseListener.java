/*
 * Closes the membership card sort screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

public class SortCloseListener implements View.OnClickListener {
    final MenuMembershipCardSortActivity activity;

    public SortCloseListener(MenuMembershipCardSortActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
