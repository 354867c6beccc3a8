/*
 * Caches one gift row's views; clearImage removes the shown drawable so a recycled row starts
 * blank before its new image loads.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class GiftListViewHolder {
	
	final GiftListAdapter adapter;
	
	ImageView image;
	ProgressBar progressBar;
	TextView title;
	TextView integral;
	TextView content;
	
	GiftListViewHolder(GiftListAdapter adapter){
		this.adapter = adapter;
	}
	
	void clearImage() {
		this.image.setImageDrawable(null);
	}

}
