/*
 * Reads the row's ShippingAddress from the view tag and opens the adapter's confirm dialog,
 * passing on the address's unique key.
 */
package unnamed;

import android.view.View;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    AddressDeleteClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        ShippingAddress address = (ShippingAddress) v.getTag();
        adapter.showDeleteDialog(address.getUniqueKey());
    }
}
