/*
 * Finishes the reservation complete screen when its back control is tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ReservationCompleteActivity;

public class ReservationCompleteBackListener implements View.OnClickListener {

	final ReservationCompleteActivity activity;

	public ReservationCompleteBackListener(ReservationCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
