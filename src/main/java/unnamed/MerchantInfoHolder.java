package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches the picture, progress, title and date views of one merchant news row.
 */
class MerchantInfoHolder {
	ImageView image;
	ProgressBar progress;
	TextView title;
	TextView date;
}
