/*
 * Refreshes a product's images off the UI thread, then shows the locally stored product again.
 * doInBackground turns its arguments into a String array for loadProduct, which runs
 * AppUtils.updateProductImages and returns null. onPostExecute passes that null to onLoaded, which
 * logs and calls showLocalProduct.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ProductDetailActivity;

public class ProductUpdateTask extends AsyncTask {
    final ProductDetailActivity activity;
    private ProductDetailBean product;

    public ProductUpdateTask(ProductDetailActivity activity, ProductDetailBean data) {
        this.activity = activity;
        this.product = data;
    }

    protected String loadProduct(String... params) {
        // The timing logs use the current time modulo 10000, which keeps the last four digits of
        // milliseconds: 1234567 logs 4567ms.
        DebugLog.logVerbose(ProductDetailActivity.getTag(this.activity), "开始更新商品详情..." + (System.currentTimeMillis() % 10000L) + "ms");
        AppUtils.updateProductImages(ProductDetailActivity.getActivity(this.activity), this.product);
        return null;
    }

    protected void onLoaded(String result) {
        super.onPostExecute(result);
        DebugLog.logVerbose(ProductDetailActivity.getTag(this.activity), "更新商品详情完成..." + (System.currentTimeMillis() % 10000L) + "ms");
        ProductDetailActivity.showLocalProduct(this.activity);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Arrays.copyOf with String[].class throws ArrayStoreException if any argument is not a
        // String, so the task must be run with String arguments or none.
        return loadProduct(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
