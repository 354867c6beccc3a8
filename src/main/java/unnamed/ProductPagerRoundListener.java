/*
 * Moves the product image pager to the page whose indicator dot was tapped. The dot index is used
 * directly as the page position.
 */
package unnamed;

import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.tools.IRoundClickListener;

public class ProductPagerRoundListener implements IRoundClickListener {
    final ProductDetailActivity activity;

    public ProductPagerRoundListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoundClick(int index) {
        ProductDetailActivity.getPager(this.activity).setCurrentItem(index);
    }
}
