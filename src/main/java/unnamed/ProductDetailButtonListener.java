/*
 * Closes the product detail screen by calling ProductDetailActivity.finishWithResult when the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ProductDetailActivity;

public class ProductDetailButtonListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    public ProductDetailButtonListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProductDetailActivity.finishWithResult(this.activity);
    }
}
