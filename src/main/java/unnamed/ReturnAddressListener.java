/*
 * Returns the tapped address to the caller with result code 0 and finishes the activity: "addr"
 * holds the joined location and "id" the address's unique key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

public class ReturnAddressListener implements AdapterView.OnItemClickListener {
    final ContactAddressManagerActivity activity;

    public ReturnAddressListener(ContactAddressManagerActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ShippingAddress shippingAddress = (ShippingAddress) ContactAddressManagerActivity.getAddressAdapter(activity)
                .getItem(position);
        Intent intent = new Intent();
        StringBuilder headLocationBuilder = new StringBuilder();
        // The parts are joined with no separator, unlike the list row: province "A", city "B",
        // district "C" and street "D" give "ABCD".
        headLocationBuilder.append(shippingAddress.getProvince()).append(
                shippingAddress.getCity()).append(
                shippingAddress.getDistrict()).append(
                shippingAddress.getStreet());
        intent.putExtra("addr",

                headLocationBuilder.toString());
        intent.putExtra("id",
                shippingAddress.getUniqueKey());
        activity.setResult(0, intent);
        activity.finish();
    }
}
