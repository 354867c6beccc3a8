/*
 * Opens the order list for result with orderState 2 and request code 3. This is the same screen
 * AllOrdersClickListener opens, but that listener uses orderState -1 and request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MyselfFragment;
import com.brivovo.wanshida.activity.OrderListActivity;

/** 我的订单入口 */
public class MyOrdersClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public MyOrdersClickListener(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                MyselfFragment.getFragmentActivity(fragment),
                OrderListActivity.class);
        intent.putExtra("orderState", 2);
        fragment.startActivityForResult(intent, 3);
    }
}
