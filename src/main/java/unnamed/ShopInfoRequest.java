/*
 * Fetches one URL in doInBackground and passes the reply body to a DataLoadListener in
 * onPostExecute. An IOException becomes an empty string, not null.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * GET 请求 url，把返回内容（失败时为空串）在主线程交给 DataLoadListener
 */
public class ShopInfoRequest extends BaseRequest {
	private final String url;
	private final DataLoadListener listener;

	public ShopInfoRequest(String url, DataLoadListener listener) {
		this.url = url;
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Context... params) {
		DebugLog.logVerbose("ShopInfoRequest", url);
		try {
			return AppUtils.httpGet(url);
		} catch (IOException e) {
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// With a null listener the fetched body is simply dropped.
		if (listener != null)
			listener.onDataLoaded(result);
	}
}
