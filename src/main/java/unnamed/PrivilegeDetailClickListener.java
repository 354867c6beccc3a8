/*
 * On click, installs a fresh PrivilegeShareCallback, created with this listener, on the object
 * returned for the detail activity.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.PrivilegeDetailActivity;

public class PrivilegeDetailClickListener
	implements android.view.View.OnClickListener {

	final PrivilegeDetailActivity activity;

    public PrivilegeDetailClickListener(
            PrivilegeDetailActivity privilegedetailactivity) {
        this.activity = privilegedetailactivity;
    }

    @Override
    public void onClick(View view) {
        PrivilegeDetailActivity.getActivity(
        		this.activity).setShareCallback(new PrivilegeShareCallback(this));
    }
}
