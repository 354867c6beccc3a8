/*
 * Response listener that, on a non-empty reply with code 100, replaces the contents of the shared
 * ShareLists.pendingItems with the parsed branches.
 */
package unnamed;

import com.brivovo.wanshida.activity.AppStartActivity;

import java.util.List;

public class ShopListCallback implements ResponseListener {

    final AppStartActivity activity;

    public ShopListCallback(AppStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(int code, String response) {
        if (response != null && response.length() > 0) {
            BranchListResponse bll = new BranchListResponse(response);
            if (bll.code == 100) {
                // The list is cleared only after a code of 100, so an empty reply or any other
                // code keeps the previous items.
                ShareLists.pendingItems.clear();
                for (FilialeInfo info : (List<FilialeInfo>) bll.branches) {
                    ShareLists.pendingItems.add(info);
                }
            }
        }

    }
}
