/*
 * Confirm-button handler for the delete-contact dialog, holding the key of the contact to remove.
 */
package unnamed;

import android.view.View;

/**
 * 处理删除联系人时，确定按钮的点击事件
 */
class ConfirmDeleteListener implements View.OnClickListener {

    final ContactAddressAdapter adapter;

    final String contactId;

    ConfirmDeleteListener(ContactAddressAdapter adapter, String contactId) {
        this.adapter = adapter;
        this.contactId = contactId;
    }

    @Override
    public void onClick(View view) {
        // Closes the adapter's current dialog first, then hands the stored key to a new
        // DeleteContactTask, since an AsyncTask instance can be executed only once.
        adapter.confirmDialog.cancel();
        new DeleteContactTask(adapter).execute(contactId);
    }
}
