/*
 * Handles the add-to-cart button on the product detail screen. It reads the product and database
 * through the activity's static accessors. Products without a visible price are refused, and
 * products whose id already has a shopcart row are skipped; otherwise the cart badge count goes up
 * and the product is stored.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ProductDetailActivity;

public class AddToCartClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    public AddToCartClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null product and one with isShowPrice() false both stop here, so no row is written and
        // the badge is left alone.
        if (ProductDetailActivity.getProductData(this.activity) == null || !ProductDetailActivity.getProductData(this.activity).isShowPrice()) {
            AppUtils.showToast(ProductDetailActivity.getActivity(this.activity), "不可添加至购物车");
        } else if (ProductDetailActivity.getDatabase(this.activity).hasRecord(String.valueOf(ProductDetailActivity.getProductId(this.activity)), "shopcart", "productid='" + ProductDetailActivity.getProductId(this.activity) + "'")) {
            AppUtils.showToast(this.activity, "购物车中已存在此商品");
        } else {
            AppUtils.showToast(this.activity, "添加至购物车成功");
            // The badge text must parse as an integer, so "3" becomes "4".
            ProductDetailActivity.getBadgeView(this.activity).setText(String.valueOf(Integer.parseInt(ProductDetailActivity.getBadgeView(this.activity).getText().toString()) + 1));
            if (!ProductDetailActivity.getBadgeView(this.activity).isShown()) {
                ProductDetailActivity.getBadgeView(this.activity).show();
            }
            ProductDetailActivity.getDatabase(this.activity).addToShopCart(ProductDetailActivity.getProductData(this.activity));
        }
    }
}
