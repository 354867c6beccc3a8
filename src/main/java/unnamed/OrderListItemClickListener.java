/*
 * Opens the detail screen for a tapped order, passing the chosen order both through the
 * application object and as an intent extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.OrderDetailActivity;
import com.brivovo.wanshida.activity.OrderListActivity;
import com.brivovo.wanshida.custom.ApplicationManager;

public class OrderListItemClickListener
	implements android.widget.AdapterView.OnItemClickListener {

	final OrderListActivity activity;

    public OrderListItemClickListener(OrderListActivity orderlistactivity) {
        this.activity = orderlistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(this.activity, OrderDetailActivity.class);
        ((ApplicationManager) this.activity.getApplication()).setListener((OrderDetailBean) OrderListActivity.getOrderItems(this.activity).get(i - 1));
        intent.putExtra("orderId", ((OrderDetailBean) OrderListActivity.getOrderItems(this.activity).get(i - 1)).getOrderNo());
        // Request code 2 lets the list activity tell this result apart when the detail screen
        // returns.
        this.activity.startActivityForResult(intent, 2);
    }
}
