package unnamed;

/**
 * Share action that BaseActivity runs once the user is logged in (or chose to share without logging in).
 */
public interface ShareCallback {
	void onShare();
}
