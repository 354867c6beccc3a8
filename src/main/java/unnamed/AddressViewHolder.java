/*
 * Caches the views of one address row so AddressListAdapter.getView looks them up once per
 * inflation; each instance lives as its row view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AddressViewHolder {

    final AddressListAdapter adapter;
    public ImageView checkIcon;
    public TextView locationText;
    public TextView detailText;
    public TextView zipcodeText;
    public TextView defaultText;
    public TextView deleteText;
    public ImageView defaultCheckIcon;
    public View dividerView;
    public RelativeLayout topLayout;

    AddressViewHolder(AddressListAdapter adapter) {
        this.adapter = adapter;
    }
}
