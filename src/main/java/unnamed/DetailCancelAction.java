/*
 * Confirm-dialog callback that, once the user confirms, runs the static cancel routine for the
 * stored reservation detail activity.
 */
package unnamed;

import com.brivovo.wanshida.activity.ReservationDetailActivity;

public class DetailCancelAction implements ConfirmCallback {

	final ReservationDetailActivity activity;
	
	public DetailCancelAction(ReservationDetailActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onConfirm() {
		ReservationDetailActivity.cancelReservationFor(activity);
	}

}
