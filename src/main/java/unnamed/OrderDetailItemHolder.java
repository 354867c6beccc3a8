package unnamed;

import android.widget.TextView;

/**
 * Caches the name, price and count views of one product row of an order.
 */
class OrderDetailItemHolder {
	TextView name;
	TextView price;
	TextView count;
}
