/*
 * Opens the detail screen for a tapped reservation row, passing the row's reserve id and waiting
 * for a result under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.ReservationDetailActivity;
import com.brivovo.wanshida.activity.ReservationListActivity;

public class ReservationItemClickListener implements AdapterView.OnItemClickListener {

	final ReservationListActivity activity;
	
	public ReservationItemClickListener(ReservationListActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(ReservationListActivity.getInstance(), ReservationDetailActivity.class);
		// The clicked position is shifted down by one before indexing, so tapping position 1 reads
		// reservation 0.
		intent.putExtra("reserve_id", ReservationListActivity.getReservations(activity).get(position - 1).getReserveId());
		activity.startActivityForResult(intent, 3);
	}

}
