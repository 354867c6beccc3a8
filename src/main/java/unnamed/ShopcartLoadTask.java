/*
 * Background task whose work step returns null. On the main thread, its post-execute step tells
 * the cart activity to reload. The raw AsyncTask overrides forward to the typed runTask and
 * finishTask, copying the parameters into a String array first.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

import java.util.List;

public class ShopcartLoadTask extends AsyncTask {

	final ShopcartScrollActivity activity;
	private List items;

	public ShopcartLoadTask(ShopcartScrollActivity tmpActivity, List tmpItems) {
		activity = tmpActivity;
		items = tmpItems;
	}

	protected String runTask(String... params) {
		return null;
	}

	protected void finishTask(String result) {
		super.onPostExecute(result);
		activity.reloadCart();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runTask(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		finishTask((String) result);
	}
	
	
}
