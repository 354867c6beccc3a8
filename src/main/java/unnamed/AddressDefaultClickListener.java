/*
 * Reads the row's ShippingAddress from the view tag set by AddressListAdapter.getView and asks for
 * that address to become the default.
 */
package unnamed;

import android.view.View;

class AddressDefaultClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    AddressDefaultClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShippingAddress address = (ShippingAddress) v.getTag();
        // An address id of 1 marks the current default, so it only gets a toast and no task is
        // started.
        if (address.getAddressId() == 1) {
            AppUtils.showToast(adapter.activity, "已经是默认收货地址");
        } else {
            new SetDefaultAddressTask(adapter).execute(new String[]{address
                    .getUniqueKey()});
        }
    }
}
