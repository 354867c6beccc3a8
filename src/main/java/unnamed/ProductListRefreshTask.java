/*
 * Saves the fragment's current category list to the local database, reads it back, and then
 * rebuilds the product groups and adapter. It finishes by asking the fragment for ads without
 * checking the network.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ProductFragment;

public class ProductListRefreshTask extends AsyncTask<String, Integer, String> {

	final ProductFragment fragment;

	private ProductListRefreshTask(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public ProductListRefreshTask(ProductFragment fragment, ProductFragmentTouchListener none) {
		this(fragment);
	}

	/**
	 * 获取商品列表
	 */
	protected String loadMoreProducts(String... params) {
		// The save runs unconditionally, so the picture list must be set before this task runs.
		ProductFragment.getBannerAdapter(fragment).saveProductClasses(ProductFragment.getPictureList(fragment));
		if (ProductFragment.getBannerAdapter(fragment).hasProductClasses()) {
			ProductFragment.setPictureList(fragment, ProductFragment.getBannerAdapter(fragment).loadProductClasses());
		}
		return null;
	}

	/**
	 * 刷新导航列表
	 */
	protected void onMoreProductsLoaded(String result) {
		// There is no empty or null check here, unlike the load task; a null picture list makes
		// addAll fail.
		ProductFragment.getProductGroups(fragment).addAll(ProductFragment.getPictureList(fragment));
		ProductFragment.setupAdapterFor(fragment);
		super.onPostExecute(result);
		// Ads are requested whether or not a network connection is present.
		ProductFragment.requestAdsFor(fragment);
	}

	@Override
	protected String doInBackground(String... params) {
		return loadMoreProducts(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onMoreProductsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		ProductFragment.setBannerAdapter(fragment, new ShopDatabaseHelper(ProductFragment.getHostActivity(fragment)));
		super.onPreExecute();
	}

}
