/*
 * Delete-button handler for a contact row; it takes the ContactInfo tagged on the button and asks
 * the adapter to confirm deleting its key.
 */
package unnamed;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final ContactAddressAdapter adapter;

    DeleteClickListener(ContactAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ContactInfo info = (ContactInfo)view.getTag();
        adapter.showDeleteDialog(info.getKey());
    }
}
