/*
 * Opens the detail screen for a tapped privilege, copying fields of the matching list entry into
 * intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.PrivilegeActivity;
import com.brivovo.wanshida.activity.PrivilegeDetailActivity;

public class PrivilegeItemClickListener
	implements android.widget.AdapterView.OnItemClickListener {

	final PrivilegeActivity activity;

    public PrivilegeItemClickListener(
            PrivilegeActivity privilegeactivity) {
        this.activity = privilegeactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(PrivilegeActivity.getActivity(
        		this.activity), PrivilegeDetailActivity.class);
        // Position i maps to list index i - 1, so position 1 is the first entry and position 0 has
        // no entry.
        intent.putExtra("privilegeId", ((ProductBrief)PrivilegeActivity.getPrivileges(this.activity).get(i - 1)).getId());
        intent.putExtra("privilegeTitle", ((ProductBrief)PrivilegeActivity.getPrivileges(this.activity).get(i - 1)).getImageUrl());
        intent.putExtra("privilegeDetail", ((ProductBrief)PrivilegeActivity.getPrivileges(this.activity).get(i - 1)).getSubtitle());
		intent.putExtra("privilegePicUrl", ((ProductBrief)PrivilegeActivity.getPrivileges(this.activity).get(i - 1)).getName());
		intent.putExtra("startDate", ((ProductBrief)PrivilegeActivity.getPrivileges(this.activity).get(i - 1)).getBrand());
		intent.putExtra("startDate", ((ProductBrief)PrivilegeActivity.getPrivileges(this.activity).get(i - 1)).getCategory());
        // Each extra reads the list again with the same index, so all values come from one entry.
        this.activity.startActivity(intent);
    }
}
