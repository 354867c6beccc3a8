/*
 * Runs the address form's checks on a click, choosing them by the activity's type value.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.AddContactAddressActivity;

public class AddressActionListener implements View.OnClickListener {

	final AddContactAddressActivity activity;

	public AddressActionListener(AddContactAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Type 1 runs the region check, type 2 the contact check, and type 3 all checks; any other
		// type does nothing.
		if (AddContactAddressActivity.getType(activity) == 1) {
			AddContactAddressActivity.runRegionCheck(activity);
		} else if (AddContactAddressActivity.getType(activity) == 2) {
			AddContactAddressActivity.runContactCheck(activity);
		} else if (AddContactAddressActivity.getType(activity) == 3) {
			AddContactAddressActivity.runAllChecks(activity);
		}
	}

}
