package unnamed;

/**
 * Called after a dialog's confirm button has dismissed the dialog.
 */
public interface ConfirmCallback {
	void onConfirm();
}
