/*
 * Handles taps on a row's default checkbox or label. The contact comes from the view's tag; a
 * contact already at id 1 only gets a toast, and any other is passed by key to
 * SetDefaultContactTask.
 */
package unnamed;

import android.view.View;

class ContactItemClickListener implements View.OnClickListener {

    final ContactAddressAdapter adapter;

    ContactItemClickListener(ContactAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ContactInfo contact = (ContactInfo)v.getTag();

        if (contact.getContactId() == 1) {
            AppUtils.showToast(adapter.activity, "已经是默认联系人");
            return;
        }

        new SetDefaultContactTask(adapter).execute(contact.getKey());
    }

}
