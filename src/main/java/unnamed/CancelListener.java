package unnamed;

/**
 * Called after a dialog's cancel button has dismissed the dialog.
 */
public interface CancelListener {
	void onCancel();
}
