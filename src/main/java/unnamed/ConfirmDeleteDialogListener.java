/*
 * Closes the confirm dialog, then starts DeleteAddressTask with the unique key captured when the
 * dialog was opened.
 */
package unnamed;

import android.view.View;

class ConfirmDeleteDialogListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final String uniqueKey;

    ConfirmDeleteDialogListener(AddressListAdapter adapter, String uniqueKey) {
        this.adapter = adapter;
        this.uniqueKey = uniqueKey;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.cancel();

        new DeleteAddressTask(adapter).execute(new String[]{uniqueKey});
    }
}
