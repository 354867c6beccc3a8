package unnamed;

/**
 * Action that BaseActivity runs once the user is logged in.
 */
public interface DialogCallback {
	void onLogin();
}
