/*
 * Closes the privilege detail screen when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.PrivilegeDetailActivity;

public class PrivilegeDetailCloseListener implements android.view.View.OnClickListener {

	final PrivilegeDetailActivity activity;

	public PrivilegeDetailCloseListener(
			PrivilegeDetailActivity privilegedetailactivity) {
		this.activity = privilegedetailactivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
