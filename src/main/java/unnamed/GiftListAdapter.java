/*
 * Shows GiftListItemBean entries as rows with a title, a points count, optional content text and
 * an image loaded by an ImageLoader owned by this adapter. getView inflates a row and caches its
 * views in a GiftListViewHolder only when no recycled view is given. A recycled row has its image
 * cleared first so the previous gift's picture is not shown while the new one loads. The gift type
 * selects both the content text and the image base URL.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

public class GiftListAdapter extends BaseAdapter {
	
	private final String TAG = GiftListAdapter.class.getSimpleName();
	
	private List items;
	private ImageLoader imageLoader;
	private Context context;
	
	public GiftListAdapter(Context context, List items){
		this.items = items;
		this.context = context;
		imageLoader  = new ImageLoader();
	}

	@Override
	public int getCount() {
		return this.items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftListViewHolder viewHolder = null;
		
		if(convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.gift_list_listview_item, null);
			viewHolder = new GiftListViewHolder(this);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.gift_list_item_image);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.gift_list_item_progressbar);
			viewHolder.title = (TextView) convertView.findViewById(R.id.gift_list_item_title);
			viewHolder.integral = (TextView) convertView.findViewById(R.id.gift_list_item_integral);
			viewHolder.content = (TextView) convertView.findViewById(R.id.gift_list_item_content);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (GiftListViewHolder)convertView.getTag();
			viewHolder.clearImage();
		}
		
		viewHolder.title.setText(((GiftListItemBean)items.get(position)).getTitle());
		// The count is followed by the suffix 积分, so 200 is shown as "200积分".
		viewHolder.integral.setText(((GiftListItemBean)items.get(position)).getIntegralCount()+"积分");
		String urlString;
		// Type 0 shows the content text and uses imageBaseUrl; any other type blanks the content,
		// so a reused row keeps no old text, and uses imageWooGiftBaseUrl.
		if (((GiftListItemBean)items.get(position)).getGiftType() == 0) {
			viewHolder.content.setText(((GiftListItemBean)items.get(position)).getContent());
			urlString = AppConfig.imageBaseUrl + ((GiftListItemBean)items.get(position)).getImageUrl();
		} else {
			viewHolder.content.setText("");
			urlString = AppConfig.imageWooGiftBaseUrl + ((GiftListItemBean)items.get(position)).getImageUrl();
		}
		// The image is tagged with the URL of the latest request right before loading, so a reused
		// view's tag always names the image it should show now.
		viewHolder.image.setTag(urlString);
		imageLoader.displayImageWithProgress(urlString, viewHolder.progressBar, viewHolder.image);
		return convertView;
	}

}
