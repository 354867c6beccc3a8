/*
 * On click, picks the branch step of the reservation screen: with no pending items it fetches
 * branches first, otherwise it opens the branch dialog at once.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class CartCheckClickListener
        implements android.view.View.OnClickListener {

    public CartCheckClickListener(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    public void onClick(View view) {
        if (ShareLists.pendingItems.size() == 0) {
            MenuReserveActivity.fetchBranchesOf(activity);
            return;
        } else {
            MenuReserveActivity.showBranchDialogOf(activity);
            return;
        }
    }

    final MenuReserveActivity activity;
}
