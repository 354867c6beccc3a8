/*
 * Closes the membership card screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuMembershipCardActivity;

public class MembershipCloseListener implements View.OnClickListener {
    final MenuMembershipCardActivity activity;

    public MembershipCloseListener(MenuMembershipCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
