/*
 * Feeds an order's product rows to a list view. getCount sizes the list from the shared list.
 * getView inflates a row or reuses one, and keeps its three text views in an OrderDetailItemHolder
 * stored as the row's tag. It then fills name, price and count from the item at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.OrderDetailActivity;

import java.util.List;

/**
 * 订单详情中的商品列表. Keeps the activity's list by reference; every element is an
 * OrderDetailItemBean.
 */
public class OrderDetailAdapter extends BaseAdapter {

	private OrderDetailActivity activity;
	private List items;

	public OrderDetailAdapter(OrderDetailActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list shows as empty, but getItem and getView still expect a list.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids follow row order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.order_detail_item, null);
			holder = new OrderDetailItemHolder();
			holder.name = (TextView) convertView.findViewById(R.id.order_detail_item_name);
			holder.price = (TextView) convertView.findViewById(R.id.order_detail_item_price);
			holder.count = (TextView) convertView.findViewById(R.id.order_detail_item_count);
			// The tag lets reused rows skip the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailItemHolder) convertView.getTag();
		}
		// Any element that is not an OrderDetailItemBean fails here with a ClassCastException.
		OrderDetailItemBean item = (OrderDetailItemBean) items.get(position);
		holder.name.setText(item.getProductName());
		// Price and count each get a fixed symbol as a prefix.
		holder.price.setText("\uFFE5" + item.getProductPrice());
		holder.count.setText("\u00D7" + item.getProductCount());
		return convertView;
	}
}
