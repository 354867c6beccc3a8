/*
 * Caches the text, image and progress views of one order row; clearImage empties the image so a
 * reused row does not show the previous order's picture while the new one loads.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class GiftOrderViewHolder {

	TextView id;
	TextView date;
	TextView title;
	TextView count;
	TextView sendType;
	TextView integralCount;
	TextView exchangeCode;
	TextView remark;
	TextView state;

	ImageView image;
	ProgressBar progressBar;

	final GiftOrderAdapter adapter;

	GiftOrderViewHolder(GiftOrderAdapter adapter) {
		this.adapter = adapter;
	}

	void clearImage() {
		this.image.setImageDrawable(null);
	}
}
