/*
 * Restores the list header after the status popup closes. The title arrow turns back to drop_down,
 * and the cover view fades out and is hidden, undoing each step of the open listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.ReservationListActivity;
import com.brivovo.wanshida.tools.PopMenu;

public class ReservationPopDismissListener implements PopMenu.PopDismissListener {
	final ReservationListActivity activity;
	
	public ReservationPopDismissListener(ReservationListActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onPopDismiss() {
		ReservationListActivity.getTitleView(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down, 0);
		ReservationListActivity.getCoverView(activity).startAnimation(AnimationUtils.loadAnimation(ReservationListActivity.getInstance(), R.anim.fade_out_anim));
		ReservationListActivity.getCoverView(activity).setVisibility(View.GONE);
	}

}
