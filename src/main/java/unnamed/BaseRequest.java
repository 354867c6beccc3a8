/*
 * Each instance can be sent only once, because AsyncTask.execute rejects a second call.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 后台请求：doInBackground 取回内容，onPostExecute 在主线程交给回调
 */
public abstract class BaseRequest extends AsyncTask<Context, Void, String> {

	/** 发送请求 */
	public void send(Context context) {
		execute(context);
	}
}
