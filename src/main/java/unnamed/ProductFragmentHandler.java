/*
 * On every message it receives, links the fragment's banner indicator and pager. Tapping an
 * indicator dot moves the pager, and page changes go to ProductBannerPageChangeListener. Each
 * message installs new listener objects.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.ProductFragment;

public class ProductFragmentHandler extends Handler {
    final ProductFragment fragment;

    public ProductFragmentHandler(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ProductFragment.getPagerIndicator(this.fragment).setOnRoundClickListener(new ProductRoundClickListener(this));
        ProductFragment.getViewPager(this.fragment).setOnPageChangeListener(new ProductBannerPageChangeListener(this));
    }
}
