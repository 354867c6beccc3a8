package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches the picture, progress, title and period views of one promotion row.
 */
class PrivilegeHolder {
	ImageView image;
	ProgressBar progress;
	TextView title;
	TextView period;
}
