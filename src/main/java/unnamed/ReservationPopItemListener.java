/*
 * Forwards the status chosen in the popup menu to the list activity's static filter routine, which
 * acts on that status.
 */
package unnamed;

import com.brivovo.wanshida.activity.ReservationListActivity;
import com.brivovo.wanshida.tools.PopMenu;

public class ReservationPopItemListener implements PopMenu.OnPopItemClickListener {
	final ReservationListActivity activity;
	
	public ReservationPopItemListener(ReservationListActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onPopItemClick(int status) {
		ReservationListActivity.filterByStatusFor(activity, status);
	}

}
