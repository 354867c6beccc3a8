/*
 * Starts a card update request for the logged-in user when clicked, and shows a toast instead when
 * there is no network or no login. The apply button is disabled while a request may run.
 * CardUpdateTask re-enables it when it finishes, and the not-logged-in path re-enables it here at
 * once.
 */
package unnamed;

import android.view.View;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MenuMembershipCardActivity;

public class CardUpdateClickListener implements View.OnClickListener {

    final MenuMembershipCardActivity activity;

    public CardUpdateClickListener(MenuMembershipCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        if (!MenuMembershipCardActivity.isNetworkAvailable(activity)) {
            // network unavailable, prompt user to connect network
            AppUtils.showOrUpdateToast(null, activity.getString(R.string.no_network), MenuMembershipCardActivity.getActivity(activity));
        } else {
            // disable clickable
            MenuMembershipCardActivity.getApplyUpdateButton(activity).setClickable(false);
            // Both a null user and a user without an id count as not logged in.
            if (AppUtils.currentUser == null || AppUtils.currentUser.getUserId() == null) {
                MenuMembershipCardActivity.getApplyUpdateButton(activity).setClickable(true);
                AppUtils.showOrUpdateToast(null, "\u60a8\u5c1a\u672a\u767b\u5f55\uff0c\u8bf7\u5148\u767b\u5f55\u3002", MenuMembershipCardActivity.getActivity(activity));
            } else {
                String uid = AppUtils.currentUser.getUserId();
                new CardUpdateTask(activity).execute(uid);
            }
        }

    }
}
