/*
 * Installed by ProductFragmentHandler. It moves the fragment's banner pager to the tapped
 * indicator position, reaching the fragment through the handler's field.
 */
package unnamed;

import com.brivovo.wanshida.activity.ProductFragment;
import com.brivovo.wanshida.tools.IRoundClickListener;

class ProductRoundClickListener implements IRoundClickListener {
    final ProductFragmentHandler handler;

    ProductRoundClickListener(ProductFragmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRoundClick(int position) {
        ProductFragment.getViewPager(this.handler.fragment).setCurrentItem(position);
    }
}
