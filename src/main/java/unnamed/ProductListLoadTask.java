/*
 * Reads product categories from the local database in the background, then adds them to the
 * fragment's product groups and rebuilds the adapter. After that it fetches the ads. With a
 * network connection it calls the fragment's ad request. Without one it runs an AdImageLoadTask
 * that reads only the ads stored locally.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ProductFragment;

public class ProductListLoadTask extends AsyncTask<String, String, String> {

	final ProductFragment fragment;

	private ProductListLoadTask(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * The listener argument is ignored.
	 */
	public ProductListLoadTask(ProductFragment fragment, ProductFragmentTouchListener productFragmentLoadProductsTask) {
		this(fragment);
	}

	/**
	 * 获取商品列表
	 */
	protected String loadProducts(String... params) {
		// The picture list is replaced only when the database holds categories, so an empty table
		// keeps the previous list.
		if (ProductFragment.getBannerAdapter(fragment).hasProductClasses()) {
			ProductFragment.setPictureList(fragment, ProductFragment.getBannerAdapter(fragment).loadProductClasses());
		}
		return null;
	}

	/**
	 * 刷新导航列表
	 */
	protected void onProductsLoaded(String result) {
		// The base onPostExecute is called first; the work that follows runs on the UI thread.
		super.onPostExecute(result);
		if (ProductFragment.getPictureList(fragment) != null && ProductFragment.getPictureList(fragment).size() > 0) {
			// The groups are appended to, not replaced, so running the task twice adds the same
			// categories twice.
			ProductFragment.getProductGroups(fragment).addAll(ProductFragment.getPictureList(fragment));
			ProductFragment.setupAdapterFor(fragment);
		}
		// 判断当前是否有网络
		if (NetworkUtils.isNetworkAvailable(ProductFragment.getHostActivity(fragment))) {
			ProductFragment.requestAdsFor(fragment);
		} else {
			// The offline task is stored on the fragment before it runs, and its listener argument
			// is null.
			ProductFragment.setEmptyAdTask(fragment, new AdImageLoadTask(fragment, null));
			ProductFragment.getEmptyAdTask(fragment).execute();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return loadProducts(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onProductsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		ProductFragment.setBannerAdapter(fragment, new ShopDatabaseHelper(ProductFragment.getHostActivity(fragment)));
		super.onPreExecute();
	}

}
