/*
 * Click handler for the confirm button in mode 2: it dismisses the dialog first, then calls
 * onConfirm when a listener was supplied, so a null callback just closes it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class ConfirmButtonClickListener implements View.OnClickListener {
	final BaseConfirmDialog owner;
	final Dialog dialog;
	final ConfirmCallback listener;

	ConfirmButtonClickListener(BaseConfirmDialog owner1, Dialog dialog1,
			ConfirmCallback listener1) {
        owner=owner1;
        dialog=dialog1;
        listener=listener1;
    }

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		if (listener != null) {
			listener.onConfirm();
		}
	}
}
