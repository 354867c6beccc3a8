/*
 * Closes the reservation detail screen through its closeActivity helper when tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ReservationDetailActivity;

public class ReservationCancelListener implements View.OnClickListener {

	final ReservationDetailActivity activity;

	public ReservationCancelListener(ReservationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ReservationDetailActivity.closeActivity(activity);
	}

}
