/*
 * Turns a login reply into a LoginListener result: true only for status 1 with a body containing
 * "code":100; otherwise currentUser is cleared and false is reported.
 */
package unnamed;

final class LoginResponseHandler implements ResponseListener {
	final LoginListener listener;

	LoginResponseHandler(LoginListener l) {
		listener = l;
	}



	@Override
	public void onResponse(int responseStatus, String result) {
		boolean isSuccess = false;
		if (responseStatus == 1 && result.contains("\"code\":100")) {
			isSuccess = true;
			if (listener != null) {
				listener.onResult(isSuccess);
			}
		} else {
			AppUtils.currentUser = null;
			if (listener != null) {
				listener.onResult(false);
			}
		}

	}
}
