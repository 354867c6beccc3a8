/*
 * Feeds the promotion list to a list view. Each row is inflated once, and its picture, progress,
 * title and period views are kept in a PrivilegeHolder set as the row's tag. Every getView call
 * rebinds the row from the ProductBrief at its position. The picture is loaded with the row's
 * progress bar passed along.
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
import com.brivovo.wanshida.activity.PrivilegeActivity;

import java.util.ArrayList;

/**
 * 优惠活动列表适配器. Every element is a ProductBrief filled by PromotionListResponse: imageUrl is
 * the title, name the picture path, brand the start date and category the end date.
 */
public class PrivilegeAdapter extends BaseAdapter {

	private PrivilegeActivity activity;
	private ArrayList items;
	/**
	 * One loader per adapter, shared by all rows.
	 */
	private ImageLoader imageLoader = new ImageLoader();

	public PrivilegeAdapter(PrivilegeActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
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
		PrivilegeHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.privilege_item, null);
			holder = new PrivilegeHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.privilege_item_image);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.privilege_item_progress);
			holder.title = (TextView) convertView.findViewById(R.id.privilege_item_title);
			holder.period = (TextView) convertView.findViewById(R.id.privilege_item_period);
			convertView.setTag(holder);
		} else {
			holder = (PrivilegeHolder) convertView.getTag();
		}
		ProductBrief privilege = (ProductBrief) items.get(position);
		holder.title.setText(privilege.getImageUrl());
		// With brand A and category B the text reads 活动时间：A至B.
		holder.period.setText("活动时间：" + privilege.getBrand() + "至" + privilege.getCategory());
		// The progress bar is made visible on every bind, on new and reused rows alike, before the
		// load starts.
		holder.progress.setVisibility(View.VISIBLE);
		// The full URL goes in the image view's tag, so a reused row's tag always matches the item
		// it now shows.
		holder.image.setTag(AppConfig.imageBaseUrl + privilege.getName());
		imageLoader.displayImageWithProgress(AppConfig.imageBaseUrl + privilege.getName(), holder.progress, holder.image);
		return convertView;
	}
}
