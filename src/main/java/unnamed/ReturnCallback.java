package unnamed;

/**
 * Result of a payment started from an order (PayDialog); result is true on success.
 */
public interface ReturnCallback {
	void onOrderCancel(boolean result);
}
