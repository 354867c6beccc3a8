/*
 * Holds the four views of one payoff product row so a reused row need not look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class PayoffOrderItemHolder {
	final PayoffOrderItemAdapter adapter;

	PayoffOrderItemHolder(
			PayoffOrderItemAdapter payofforderitemadapter) {
		this.adapter = payofforderitemadapter;
	}

	TextView content;

	ImageView image;

	TextView price;

	TextView title;
}
