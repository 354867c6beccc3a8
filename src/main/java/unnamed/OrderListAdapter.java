package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.OrderListActivity;

import java.util.List;

/**
 * 订单列表适配器. Keeps the activity's list by reference; every element is an OrderDetailBean
 * filled by OrderListResponse (shopName holds the price, title the shop).
 */
public class OrderListAdapter extends BaseAdapter {

	private OrderListActivity activity;
	private List items;
	private ImageLoader imageLoader = new ImageLoader();
	/**
	 * The order type the list is filtered by (-1 all, 1 to 6 one state). Only the unfiltered list
	 * shows each order's state, since a filtered list names its state in the title bar.
	 */
	private int filterType = -1;

	public OrderListAdapter(OrderListActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderListHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.order_list_item, null);
			holder = new OrderListHolder();
			holder.orderNo = (TextView) convertView.findViewById(R.id.order_list_item_order_no);
			holder.date = (TextView) convertView.findViewById(R.id.order_list_item_date);
			holder.shop = (TextView) convertView.findViewById(R.id.order_list_item_shop);
			holder.price = (TextView) convertView.findViewById(R.id.order_list_item_price);
			holder.state = (TextView) convertView.findViewById(R.id.order_list_item_state);
			holder.payType = (TextView) convertView.findViewById(R.id.order_list_item_paytype);
			holder.image = (ImageView) convertView.findViewById(R.id.order_list_item_image);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.order_list_item_progress);
			convertView.setTag(holder);
		} else {
			holder = (OrderListHolder) convertView.getTag();
		}
		OrderDetailBean order = (OrderDetailBean) items.get(position);
		holder.orderNo.setText("订单编号：" + order.getOrderNo());
		holder.date.setText(order.getCreateTime());
		holder.shop.setText(order.getTitle());
		holder.price.setText("\uFFE5" + order.getShopName());
		if (filterType == -1) {
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText(OrderDetailBean.getOrderStateName(order.getStatus()));
		} else {
			holder.state.setVisibility(View.GONE);
		}
		holder.payType.setText(OrderDetailBean.getPayTypeName(order.getPayType()));
		// The first product picture stands for the order; an order without pictures shows none.
		if (order.getImageUrls() != null && order.getImageUrls().length > 0) {
			holder.image.setVisibility(View.VISIBLE);
			holder.progress.setVisibility(View.VISIBLE);
			holder.image.setTag(AppConfig.imageBaseUrl + order.getImageUrls()[0]);
			imageLoader.displayImageWithProgress(AppConfig.imageBaseUrl + order.getImageUrls()[0], holder.progress, holder.image);
		} else {
			holder.image.setVisibility(View.GONE);
			holder.progress.setVisibility(View.GONE);
		}
		return convertView;
	}
}
