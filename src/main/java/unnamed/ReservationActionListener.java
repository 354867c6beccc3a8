/*
 * Asks the reservation detail screen to show its cancel confirmation dialog when tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ReservationDetailActivity;

public class ReservationActionListener implements View.OnClickListener {

	final ReservationDetailActivity activity;

	public ReservationActionListener(ReservationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 显示确认窗口
		ReservationDetailActivity.showCancelConfirmFor(activity, ReservationDetailActivity.instance);
	}

}
