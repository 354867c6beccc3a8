/*
 * Opens the order list screen for result when clicked, passing orderState -1 and request code 1.
 * The request code lets the fragment's result handling tell this launch apart from the other
 * screens it starts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MyselfFragment;
import com.brivovo.wanshida.activity.OrderListActivity;

/** 我的订单 */
public class AllOrdersClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public AllOrdersClickListener(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                MyselfFragment.getFragmentActivity(fragment),
                OrderListActivity.class);
        intent.putExtra("orderState", -1);
        fragment.startActivityForResult(intent, 1);
    }
}
