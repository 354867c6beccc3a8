/*
 * Returns the tapped contact to the caller and finishes the activity. The item comes from the
 * activity's contact adapter by position, and its name, phone and key go back as "name", "phone"
 * and "id" extras with result code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

public class AddressPickListener implements AdapterView.OnItemClickListener {
    final ContactAddressManagerActivity activity;

    public AddressPickListener(ContactAddressManagerActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ContactInfo contactInfo = (ContactInfo) ContactAddressManagerActivity.getContactAdapter(activity)
                .getItem(position);
        Intent intent = new Intent();
        intent.putExtra("name", contactInfo.getContactName());
        intent.putExtra("phone", contactInfo.getContactPhone());
        intent.putExtra("id", contactInfo.getKey());
        activity.setResult(0, intent);
        activity.finish();
    }
}
