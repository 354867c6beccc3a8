/*
 * Runs each request on a new thread, using GET when params is null and form POST otherwise, then
 * posts the outcome to the main thread. An exception, a null body and an empty body all end as
 * status 0 with null. A null listener is skipped without error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步网络请求：在后台线程请求，在主线程回调 ResponseListener。
 * status 为 1 表示收到了返回内容，0 表示请求失败（body 为 null）。
 */
public class HttpRequester {
	/**
	 * Bound to the main looper, so listeners run on the UI thread whichever thread called request.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** GET 请求 */
	public void request(final String url, final ResponseListener listener) {
		start(url, null, listener);
	}

	/** 表单 POST 请求 */
	public void request(final String url, final List params, final ResponseListener listener) {
		start(url, params, listener);
	}

	/** POST 请求，参数已在 url 中 */
	public void post(final String url, final ResponseListener listener) {
		// An empty list, not null, sends start down the POST branch with no form fields.
		start(url, new ArrayList(), listener);
	}

	private void start(final String url, final List params, final ResponseListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				try {
					body = (params == null) ? AppUtils.httpGet(url) : AppUtils.httpPost(url, params);
				} catch (Exception e) {
					DebugLog.printException(e);
				}
				final String result = body;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (listener == null)
							return;
						if (result != null && result.length() > 0)
							listener.onResponse(1, result);
						else
							listener.onResponse(0, null);
					}
				});
			}
		}).start();
	}
}
