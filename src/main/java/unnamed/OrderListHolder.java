package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches the views of one order row.
 */
class OrderListHolder {
	TextView orderNo;
	TextView date;
	TextView shop;
	TextView price;
	TextView state;
	TextView payType;
	ImageView image;
	ProgressBar progress;
}
