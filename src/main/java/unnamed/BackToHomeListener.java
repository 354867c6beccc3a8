/*
 * Returns from the reservation complete screen to the main tab screen and closes the current
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.ReservationCompleteActivity;

public class BackToHomeListener implements View.OnClickListener {

	final ReservationCompleteActivity activity;

	public BackToHomeListener(ReservationCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到首页
		Intent intent = new Intent(ReservationCompleteActivity.getInstance(), MainTabFragment.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing main tab screen instead
		// of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Tab index 0 selects the first tab, and fresh true asks that screen to reload.
		intent.putExtra("tab_index", 0);
		intent.putExtra("fresh", true);
		activity.startActivity(intent);
		activity.finish();
	}

}
