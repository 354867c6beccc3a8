/*
 * Shows GiftOrderListItem entries as list rows: order id, date, gift name, count, delivery type,
 * points, an optional exchange code, remark, a status label and an image. Two tables turn the
 * numeric state string into a Chinese label, chosen by gift type: getStatusText for type 0 and
 * getAltStatusText for all others. Rows are recycled through a GiftOrderViewHolder tag, with the
 * image cleared on reuse. The image is then loaded by this adapter's ImageLoader from a base URL
 * that also depends on the gift type. getCount treats a null list as empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

public class GiftOrderAdapter extends BaseAdapter {
	private List items;
	private ImageLoader imageLoader;
	private Context context;

	public GiftOrderAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
		imageLoader = new ImageLoader();
	}

	/**
	 * Parses the state as an integer and maps 1 to 10 onto labels; 2 and 3 share one label, as do
	 * 5, 8, 9 and 10. Text that is not a number, including null, hits the catch, and any number
	 * outside 1 to 10 falls to default; both return an empty string, which blanks the state view
	 * instead of failing the row.
	 */
	private String getStatusText(String status) {
		String statusText = "";
		try {
			int iStatus = Integer.parseInt(status);
			switch (iStatus) {
			case 1:
				statusText = "未确认";
				break;
			case 2:
				statusText = "处理中";
				break;
			case 3:
				statusText = "处理中";
				break;
			case 4:
				statusText = "已确认";
				break;
			case 5:
				statusText = "已完结";
				break;
			case 6:
				statusText = "已取消";
				break;
			case 7:
				statusText = "配送中";
				break;
			case 8:
				statusText = "已完结";
				break;
			case 9:
				statusText = "已完结";
				break;
			case 10:
				statusText = "已完结";
				break;
			default:
				break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return statusText;
	}
	
	/**
	 * Same parsing and empty-string fallback as getStatusText, but with a different mapping: 3 and
	 * 5 are confirmed, 6 is in delivery, 7 to 9 are completed and 10 is cancelled, so "6" gives
	 * 配送中 here but 已取消 in the other table.
	 */
	private String getAltStatusText(String status) {
		String statusText = "";
		try {
			int iStatus = Integer.parseInt(status);
			switch (iStatus) {
			case 1:
				statusText = "未确认";
				break;
			case 2:
				statusText = "处理中";
				break;
			case 3:
				statusText = "已确认";
				break;
			case 4:
				statusText = "处理中";
				break;
			case 5:
				statusText = "已确认";
				break;
			case 6:
				statusText = "配送中";
				break;
			case 7:
				statusText = "已完成";
				break;
			case 8:
				statusText = "已完成";
				break;
			case 9:
				statusText = "已完成";
				break;
			case 10:
				statusText = "已取消";
				break;
			default:
				break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return statusText;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftOrderViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.gift_order_list_item, null);
			viewHolder = new GiftOrderViewHolder(this);
			viewHolder.id = (TextView) convertView.findViewById(R.id.gift_order_list_item_id);
			viewHolder.date = (TextView) convertView.findViewById(R.id.gift_order_list_item_date);
			viewHolder.title = (TextView) convertView.findViewById(R.id.gift_order_list_item_title);
			viewHolder.count = (TextView) convertView.findViewById(R.id.gift_order_list_item_count);
			viewHolder.sendType = (TextView) convertView.findViewById(R.id.gift_order_list_item_sendtype);
			viewHolder.integralCount = (TextView) convertView.findViewById(R.id.gift_order_list_item_jifencount);
			viewHolder.exchangeCode = (TextView) convertView.findViewById(R.id.gift_order_list_item_exchangecode);
			viewHolder.remark = (TextView) convertView.findViewById(R.id.gift_order_list_item_remark);
			viewHolder.state = (TextView) convertView.findViewById(R.id.gift_order_list_item_state);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.gift_order_list_item_image);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.gift_order_list_item_progressbar);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GiftOrderViewHolder) convertView.getTag();
			viewHolder.clearImage();
		}

		viewHolder.id.setText(((GiftOrderListItem) items.get(position)).getOrderId());
		viewHolder.date.setText(((GiftOrderListItem) items.get(position)).getOrderDate());
		viewHolder.title.setText(((GiftOrderListItem) items.get(position)).getGiftName());
		viewHolder.count.setText(((GiftOrderListItem) items.get(position)).getGiftCount());
		// Only the exact string "1" means pickup at the store; every other value, including an
		// empty one, shows merchant delivery.
		if (((GiftOrderListItem) items.get(position)).getTypeOfSend().equals("1")) {
			viewHolder.sendType.setText("到店自提");
		} else {
			viewHolder.sendType.setText("商家配送");
		}
		viewHolder.integralCount.setText(((GiftOrderListItem) items.get(position)).getIntegralCount());

		// The code line is hidden with GONE when the code is null or empty, and made visible again
		// otherwise because a reused row may have hidden it.
		if (!TextUtils.isEmpty(((GiftOrderListItem) items.get(position)).getExchangeCode())) {
			viewHolder.exchangeCode.setVisibility(View.VISIBLE);
			viewHolder.exchangeCode.setText("兑换码：" + ((GiftOrderListItem) items.get(position)).getExchangeCode());
		} else {
			viewHolder.exchangeCode.setVisibility(View.GONE);
		}

		viewHolder.remark.setText(((GiftOrderListItem) items.get(position)).getRemark());
		
		// The gift type must match the table its state codes belong to, since the same code can
		// mean different things in each table.
		if (((GiftOrderListItem) items.get(position)).getGiftType() == 0) {
			viewHolder.state.setText(getStatusText(((GiftOrderListItem) items.get(position)).getState()));
		} else {
			viewHolder.state.setText(getAltStatusText(((GiftOrderListItem) items.get(position)).getState()));
		}
		
		String urlString;
		// The base URL is chosen by the same gift type test as the status table.
		if (((GiftOrderListItem) items.get(position)).getGiftType() == 0) {
			urlString = AppConfig.imageBaseUrl + ((GiftOrderListItem) items.get(position)).getImageUrl();
		} else {
			urlString = AppConfig.imageWooGiftBaseUrl + ((GiftOrderListItem) items.get(position)).getImageUrl();
		}
		// The image is tagged with the URL of the latest request right before loading, so a reused
		// view's tag always names the current order's image.
		viewHolder.image.setTag(urlString);
		imageLoader.displayImageWithProgress(urlString, viewHolder.progressBar, viewHolder.image);

		return convertView;
	}
}
