/*
 * Adapter that inflates one row per news record and caches its views in a MerchantInfoHolder kept
 * as the row's tag. Each bind sets the title and date text, shows the progress bar and hands the
 * picture URL to the adapter's ImageLoader. That loader is created once per adapter and is shared
 * by all rows. A null list gives zero rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MenuMechantInfoActivity;

import java.util.List;

/**
 * 商家信息列表适配器. Every element is a ShareRecord filled by NewsListResponse: picUrl is the
 * title, localPath the date and description the image path under AppConfig.imageBaseUrl.
 */
public class MerchantInfoAdapter extends BaseAdapter {

	private MenuMechantInfoActivity activity;
	private List items;
	/**
	 * Created with the adapter, so every row's load goes through this one instance.
	 */
	private ImageLoader imageLoader = new ImageLoader();

	public MerchantInfoAdapter(MenuMechantInfoActivity activity, List items) {
		this.activity = activity;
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
		MerchantInfoHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.merchant_info_item, null);
			holder = new MerchantInfoHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.merchant_info_item_image);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.merchant_info_item_progress);
			holder.title = (TextView) convertView.findViewById(R.id.merchant_info_item_title);
			holder.date = (TextView) convertView.findViewById(R.id.merchant_info_item_date);
			convertView.setTag(holder);
		} else {
			holder = (MerchantInfoHolder) convertView.getTag();
		}
		// The cast assumes every element is a ShareRecord; any other type throws
		// ClassCastException here.
		ShareRecord record = (ShareRecord) items.get(position);
		holder.title.setText(record.getPicUrl());
		holder.date.setText(record.getLocalPath());
		// Loaded the way MechantInfoDetailActivity loads the same picture, so both share the cache.
		holder.progress.setVisibility(View.VISIBLE);
		// The view's tag is set to the full URL before the load starts, and a recycled row has it
		// overwritten on each bind.
		holder.image.setTag(AppConfig.imageBaseUrl + record.getDescription());
		// The URL is AppConfig.imageBaseUrl followed by the record's description, so a base B and
		// the description "a.jpg" give B + "a.jpg".
		imageLoader.displayImageWithProgress(AppConfig.imageBaseUrl + record.getDescription(), holder.progress, holder.image);
		return convertView;
	}
}
