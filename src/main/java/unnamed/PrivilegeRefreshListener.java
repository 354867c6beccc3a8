/*
 * Reloads the privilege list from the first page when the list fires a refresh.
 */
package unnamed;

import com.brivovo.wanshida.activity.PrivilegeActivity;
import com.brivovo.wanshida.tools.XListView;

public class PrivilegeRefreshListener
	implements XListView.IOnRefreshListener {

	final PrivilegeActivity activity;

    public PrivilegeRefreshListener(
            PrivilegeActivity privilegeactivity) {
        this.activity = privilegeactivity;
    }

    // starts again from the first page
    @Override
    public void onRefresh() {
        DebugLog.logVerbose(PrivilegeActivity.getTag(), "onRefresh");
        // The has-more flag is reset because an earlier last page may have cleared it; the
        // refreshing flag is set before the request goes out.
        PrivilegeActivity.setHasMore(this.activity, true);
        PrivilegeActivity.setRefreshing(this.activity, true);
        PrivilegeActivity.setPage(this.activity, 1);
        PrivilegeActivity.requestPrivileges(this.activity);
    }
}
