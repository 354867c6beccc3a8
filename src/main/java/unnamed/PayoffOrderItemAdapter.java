/*
 * Feeds the activity's shopping cart products into rows showing title, content, price and image.
 * Rows are inflated once and then reused. The views found on inflation are kept in a holder stored
 * as the row's tag, and every getView call refills them from the item at that position. Count and
 * items are read from the activity's list on each call, so the adapter follows changes to that
 * list.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.PayoffOrderItemActivity;

public class PayoffOrderItemAdapter extends BaseAdapter {

	private LocalImageLoader imageLoader = new LocalImageLoader();

	private ImageLoader helper = new ImageLoader();

	final PayoffOrderItemActivity activity;

	public PayoffOrderItemAdapter(PayoffOrderItemActivity payofforderitemactivity) {
		super();
		this.activity = payofforderitemactivity;
	}

	@Override
	public int getCount() {
		return PayoffOrderItemActivity.getItems(this.activity).size();
	}

	@Override
	public Object getItem(int position) {
		return PayoffOrderItemActivity.getItems(this.activity).get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		PayoffOrderItemHolder viewholder;
		// A null view means no row can be recycled, so a new one is inflated and its views are
		// looked up once.
		if (view == null) {
			view = LayoutInflater.from(this.activity).inflate(R.layout.activity_payoff_orderproduct_item, null);
			viewholder = new PayoffOrderItemHolder(this);
			viewholder.title = (TextView) view.findViewById(R.id.orderproduct_title);
			viewholder.content = (TextView) view.findViewById(R.id.shopcart_scroll_item_content);

			// The two-line shortening listener is attached only on API level 11 and up; on older
			// devices the content keeps its full length.
			if (Build.VERSION.SDK_INT >= 11)
				viewholder.content.getViewTreeObserver().addOnGlobalLayoutListener(new ProductTitleLayoutListener(this, viewholder));
			viewholder.price = (TextView) view.findViewById(R.id.orderproduct_price);
			viewholder.image = (ImageView) view.findViewById(R.id.img_orderproduct);
			view.setTag(viewholder);
		} else {
			viewholder = (PayoffOrderItemHolder) view.getTag();
		}
		ShopCartProduct shopcartproduct = (ShopCartProduct) PayoffOrderItemActivity.getItems(this.activity).get(position);
		viewholder.title.setText(shopcartproduct.getTitle());
		// The price is shown with a fixed prefix character ahead of the value.
		viewholder.price.setText((new StringBuilder()).append("\uFFE5").append(shopcartproduct.getPrice()).toString());
		viewholder.content.setText(shopcartproduct.getContent());
		String s = shopcartproduct.getPicPath();

		// The image view is tagged with the current item's picture path before the load starts, so
		// a recycled row carries the path of the item it now shows.
		viewholder.image.setTag(s);
		imageLoader.display(3, s, viewholder.image);
			return view;
	}

}
