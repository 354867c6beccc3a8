/*
 * Restores the order list title and cover when the pop menu closes, undoing what
 * OrderListDropdownClickListener set up. The title gets the down arrow back and the cover fades
 * out.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.OrderListActivity;
import com.brivovo.wanshida.tools.PopMenu;

/** 还原下拉菜单 */
public class OrderListPopDismissListener implements PopMenu.PopDismissListener {

    final OrderListActivity activity;

    public OrderListPopDismissListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPopDismiss() {
        OrderListActivity.getTitleView(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down, 0);
        Animation alphaAnimation = AnimationUtils.loadAnimation(
                activity, R.anim.fade_out_anim);
        OrderListActivity.getCoverLayout(activity).startAnimation(alphaAnimation);
        // 8 is View.GONE, so once hidden the cover takes no layout space and receives no touches.
        OrderListActivity.getCoverLayout(activity).setVisibility(8);
    }
}
