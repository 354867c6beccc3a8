/*
 * Loads banner ads from the local database helper on a background thread, then refreshes the
 * banner on the UI thread. onPreExecute installs a fresh ShopDatabaseHelper as the fragment's
 * banner adapter before doInBackground reads from it. onPostExecute sizes the page indicator and
 * messages the switch and refresh handlers, but only when ads were found.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;

import com.brivovo.wanshida.activity.ProductFragment;

public class AdImageLoadTask extends AsyncTask<String, String, String> {

	final ProductFragment fragment;

	private AdImageLoadTask(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * The listener argument is ignored; both constructors build the same task.
	 */
	public AdImageLoadTask(ProductFragment fragment, ProductFragmentTouchListener productFragmentLoadAdImagesTask) {
		this(fragment);
	}

	/**
	 * 获取广告数据
	 */
	protected String loadAdImages(String... params) {
		// The stored ad list is replaced only when the database reports ads, so an empty table
		// leaves the previous list in place.
		if (ProductFragment.getBannerAdapter(fragment).hasProductAds()) {
			ProductFragment.setAdList(fragment, ProductFragment.getBannerAdapter(fragment).loadProductAds());
		}
		return null;
	}

	/**
	 * 刷新界面
	 */
	protected void onAdImagesLoaded(String result) {
		if (ProductFragment.getAdList(fragment) != null && ProductFragment.getAdList(fragment).size() > 0) {
			DebugLog.logDebug(ProductFragment.getLogTag(fragment), "refresh 获取广告图片");
			ProductFragment.getPagerIndicator(fragment).setRoundCount(ProductFragment.getAdList(fragment).size());
			// The obtained message carries the default what of 0, asking the switch handler for
			// the first page.
			fragment.switchHandler.sendMessage(fragment.switchHandler.obtainMessage());
			fragment.refreshHandler.sendMessage(new Message());
		}
		super.onPostExecute(result);
		// The progress dialog is dismissed whether or not any ads were loaded.
		AppUtils.dismissProgress();
	}

	@Override
	protected String doInBackground(String... params) {
		return loadAdImages(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onAdImagesLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		ProductFragment.setBannerAdapter(fragment, new ShopDatabaseHelper(ProductFragment.getHostActivity(fragment)));
	}

}
