/*
 * Closes the privilege list screen when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.PrivilegeActivity;

public class PrivilegeCloseListener
	implements android.view.View.OnClickListener {

	final PrivilegeActivity activity;

    public PrivilegeCloseListener(
            PrivilegeActivity privilegeactivity) {
        this.activity = privilegeactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
