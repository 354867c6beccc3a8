package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

/**
 * 我的收藏列表适配器. Keeps the caller's list by reference, so the screen's clear/addAll show up
 * after notifyDataSetChanged. Every element must be a MenuCollectItemBean.
 */
public class CollectAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private LocalImageLoader imageLoader = new LocalImageLoader();

	public CollectAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
		CollectViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.collect_item, null);
			holder = new CollectViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.collect_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.collect_item_title);
			holder.price = (TextView) convertView.findViewById(R.id.collect_item_price);
			holder.content = (TextView) convertView.findViewById(R.id.collect_item_content);
			convertView.setTag(holder);
		} else {
			holder = (CollectViewHolder) convertView.getTag();
		}
		MenuCollectItemBean item = (MenuCollectItemBean) items.get(position);
		holder.title.setText(item.getTitle());
		// The price line is shown only for products that display their price.
		if (item.isShowPrice()) {
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText("\uFFE5" + item.getPrice());
		} else {
			holder.price.setVisibility(View.GONE);
		}
		holder.content.setText(item.getContent());
		// The picture is the product's first image saved on the SD card.
		holder.image.setTag(item.getPicSdcardPath());
		imageLoader.display(3, item.getPicSdcardPath(), holder.image);
		return convertView;
	}
}
