/*
 * Per-row cache of the views that ContactAddressAdapter.getView looks up once when it inflates a
 * row; the cache is reused through the row's tag so rebinding skips findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ContactViewHolder {

    public ImageView avatar;
    public TextView nameView;
    public TextView phoneView;
    public TextView defaultLabel;
    public TextView deleteButton;
    public ImageView defaultCheckBox;
    public View divider;

    final ContactAddressAdapter adapter;

    public RelativeLayout container;

    ContactViewHolder(ContactAddressAdapter adapter) {
        this.adapter = adapter;
    }

}
