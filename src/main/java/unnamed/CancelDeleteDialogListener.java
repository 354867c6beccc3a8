/*
 * Closes the adapter's current delete-confirm dialog without deleting anything.
 */
package unnamed;

import android.view.View;

class CancelDeleteDialogListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    CancelDeleteDialogListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.cancel();
    }
}
