/*
 * Writes the fragment's current ad list to the local database, reads it back, and then refreshes
 * the banner on the UI thread. onPreExecute installs a new ShopDatabaseHelper as the banner
 * adapter before the background save and load use it. The UI step logs, sizes the page indicator,
 * messages the switch and refresh handlers when ads exist, and always dismisses the progress
 * dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;

import com.brivovo.wanshida.activity.ProductFragment;

public class AdRefreshTask extends AsyncTask<String, String, String> {

	final ProductFragment fragment;

	private AdRefreshTask(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * The listener argument is ignored.
	 */
	public AdRefreshTask(ProductFragment fragment, ProductFragmentTouchListener productFragmentLoadAdImagesTask) {
		this(fragment);
	}

	/**
	 * 获取广告数据
	 */
	protected String loadAds(String... params) {
		// An empty or null list is not saved, so existing stored ads are kept rather than cleared.
		if (ProductFragment.getAdList(fragment) != null && ProductFragment.getAdList(fragment).size() > 0) {
			ProductFragment.getBannerAdapter(fragment).saveProductAds(ProductFragment.getAdList(fragment));
		}
		// Reading back after the save replaces the in-memory list with the stored ads.
		if (ProductFragment.getBannerAdapter(fragment).hasProductAds()) {
			ProductFragment.setAdList(fragment, ProductFragment.getBannerAdapter(fragment).loadProductAds());
		}
		return null;
	}

	/**
	 * 刷新界面
	 */
	protected void onAdsLoaded(String result) {
		DebugLog.logDebug(ProductFragment.getLogTag(fragment), "refresh 获取广告图片");
		if (ProductFragment.getAdList(fragment) != null && ProductFragment.getAdList(fragment).size() > 0) {
			ProductFragment.getPagerIndicator(fragment).setRoundCount(ProductFragment.getAdList(fragment).size());
			// The message has what 0, so the switch handler is asked for the first page.
			fragment.switchHandler.sendMessage(fragment.switchHandler.obtainMessage());
			fragment.refreshHandler.sendMessage(new Message());
		}
		super.onPostExecute(result);
		AppUtils.dismissProgress();
	}

	@Override
	protected String doInBackground(String... params) {
		return loadAds(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onAdsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		ProductFragment.setBannerAdapter(fragment, new ShopDatabaseHelper(ProductFragment.getHostActivity(fragment)));
		super.onPreExecute();
	}

}
