/*
 * Requests the next page of privileges when the list asks for more, as long as the activity still
 * expects more.
 */
package unnamed;

import com.brivovo.wanshida.activity.PrivilegeActivity;
import com.brivovo.wanshida.tools.XListView;

public class PrivilegeLoadMoreListener
	implements XListView.IOnLoadMoreListener {

	final PrivilegeActivity activity;

    public PrivilegeLoadMoreListener(
            PrivilegeActivity privilegeactivity) {
        this.activity = privilegeactivity;
    }

    @Override
    public void onLoadMore() {
        if (PrivilegeActivity.getHasMore(this.activity)) {
            // The page is raised before requesting so the fetch asks for the page after the last
            // one loaded.
            PrivilegeActivity.incrementPage(this.activity);
            PrivilegeActivity.requestPrivileges(this.activity);
        }
    }
}
