package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the picture, title, price and content views of one collection row.
 */
class CollectViewHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView content;
}
