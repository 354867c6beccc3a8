package unnamed;

/**
 * Callback of ShopInfoRequest, run on the main thread. json is null or empty when the request failed.
 */
public interface DataLoadListener {
	void onDataLoaded(String json);
}
