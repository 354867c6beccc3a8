/*
 * Click handler that finishes the leave-message screen through LeaveMessageActivity.getActivity.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.LeaveMessageActivity;

public class LeaveMessageBackListener implements View.OnClickListener {

	final LeaveMessageActivity activity;

	public LeaveMessageBackListener(LeaveMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LeaveMessageActivity.getActivity(activity).finish();
	}

}
