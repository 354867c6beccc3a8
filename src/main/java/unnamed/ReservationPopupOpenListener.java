/*
 * Opens the status filter popup. The cover view fades in and becomes visible, the menu drops down
 * below the upline view, and the title arrow switches to drop_up.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.ReservationListActivity;

public class ReservationPopupOpenListener implements View.OnClickListener {
	final ReservationListActivity activity;
	
	public ReservationPopupOpenListener(ReservationListActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onClick(View v) {
		// These steps mirror ReservationPopDismissListener, which reverses each one when the menu
		// closes.
		ReservationListActivity.getCoverView(activity).startAnimation(AnimationUtils.loadAnimation(ReservationListActivity.getInstance(), R.anim.fade_in_anim));
		ReservationListActivity.getCoverView(activity).setVisibility(View.VISIBLE);
		ReservationListActivity.getPopMenu(activity).showAsDropDown(ReservationListActivity.getUpline(activity));
		ReservationListActivity.getTitleView(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_up, 0);
	}
}
