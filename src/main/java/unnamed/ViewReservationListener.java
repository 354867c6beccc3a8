/*
 * Opens the reservation detail screen for the reservation just made and closes the complete
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.ReservationCompleteActivity;
import com.brivovo.wanshida.activity.ReservationDetailActivity;

public class ViewReservationListener implements View.OnClickListener {

	final ReservationCompleteActivity activity;

	public ViewReservationListener(ReservationCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到预约详情界面
		Intent intent = new Intent(ReservationCompleteActivity.getInstance(), ReservationDetailActivity.class);
		// The reserve_id extra this screen received is forwarded unchanged; if it is missing, null
		// is passed.
		intent.putExtra("reserve_id", activity.getIntent().getStringExtra("reserve_id"));
		activity.startActivity(intent);
		activity.finish();
	}

}
