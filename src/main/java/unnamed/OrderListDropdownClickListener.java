/*
 * Opens the order type dropdown. It fades in the cover layout, shows the pop menu anchored below
 * the pop line view and swaps the title's right-hand drawable to the up arrow.
 * OrderListPopDismissListener reverses each of these steps.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.OrderListActivity;

/** 展开下拉菜单 */
public class OrderListDropdownClickListener implements View.OnClickListener {

    final OrderListActivity activity;

    public OrderListDropdownClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Animation alphaAnimation = AnimationUtils
                .loadAnimation(activity, R.anim.fade_in_anim);
        OrderListActivity.getCoverLayout(activity).startAnimation(alphaAnimation);
        // 0 is View.VISIBLE.
        OrderListActivity.getCoverLayout(activity).setVisibility(0);
        OrderListActivity.getPopMenu(activity)
                .showAsDropDown(OrderListActivity.getPopLine(activity));
        OrderListActivity.getTitleView(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_up, 0);
    }
}
