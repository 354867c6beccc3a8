/*
 * Click handler that closes the reservation list through the activity's static closeActivity
 * routine, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ReservationListActivity;

public class ReservationTitleClickListener implements View.OnClickListener {
	final ReservationListActivity activity;
	
	public ReservationTitleClickListener(ReservationListActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onClick(View v) {
		ReservationListActivity.closeActivity(activity);
	}
}
