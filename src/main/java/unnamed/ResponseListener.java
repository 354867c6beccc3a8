package unnamed;

/**
 * Callback of HttpRequester, run on the main thread. status is 1 when a body arrived
 * (body holds it) and 0 when the request failed (body is null).
 */
public interface ResponseListener {
	void onResponse(int status, String body);
}
