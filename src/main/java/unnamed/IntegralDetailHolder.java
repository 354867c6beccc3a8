package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one points-history row: the total header and the record part.
 */
class IntegralDetailHolder {
	LinearLayout header;
	TextView total;
	LinearLayout row;
	TextView date;
	TextView reason;
	TextView score;
}
