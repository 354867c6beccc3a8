/*
 * Click handler for the cancel button of a two-button confirmation dialog: it dismisses the
 * dialog, then calls onCancel if a listener was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class CancelButtonClickListener implements View.OnClickListener {
	final BaseConfirmDialog owner;
	final Dialog dialog;
	final CancelListener listener;

	CancelButtonClickListener(BaseConfirmDialog owner1, Dialog dialog1,
			CancelListener listener1) {
        owner=owner1;
        dialog=dialog1;
        listener=listener1;
    }
	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		if (listener != null) {
			listener.onCancel();
		}

	}


}
