/*
 * Caches the six child views of one privilege_detail_item row so PrivilegeDetailAdapter can rebind
 * a recycled row without repeated findViewById calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class PrivilegeDetailHolder {
    final PrivilegeDetailAdapter adapter;

    ImageView image;
    TextView title;
    TextView price;
    TextView detail;
    TextView number;
    ProgressBar progress;

    PrivilegeDetailHolder(PrivilegeDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
