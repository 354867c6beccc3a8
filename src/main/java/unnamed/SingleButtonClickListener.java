/*
 * Click handler for the lone button of a mode 1 dialog: it dismisses the dialog, then runs
 * onConfirm only when a callback was supplied.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

 class SingleButtonClickListener implements View.OnClickListener {
	final BaseConfirmDialog owner;
	final Dialog dialog;
	final ConfirmCallback listener;

	SingleButtonClickListener(BaseConfirmDialog owner1, Dialog dialog1,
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
