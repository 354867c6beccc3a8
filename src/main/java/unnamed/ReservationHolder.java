/*
 * Caches the six views of a reservation row for ReservationAdapter's recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ReservationHolder {
    ImageView image;
    TextView state;
	TextView time;
	TextView personCount;
	TextView branchName;
	TextView address;
}
