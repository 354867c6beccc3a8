/*
 * Keeps the product fragment's banner in step with its pager. On each selected page it moves the
 * indicator, stores the index, and sets the caption from that page's ad entry. The scroll
 * callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.brivovo.wanshida.activity.ProductFragment;

import java.util.concurrent.atomic.AtomicInteger;

class ProductBannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductFragmentHandler handler;

    ProductBannerPageChangeListener(ProductFragmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int selectedIndex) {
        // selectedIndex also indexes the ad list, so that list needs one entry per page, in page
        // order.
        ProductFragment.getPagerIndicator(this.handler.fragment).setCurrentIndex(selectedIndex);
        // A new AtomicInteger replaces the stored one rather than updating it in place.
        ProductFragment.setCurrentIndex(this.handler.fragment, new AtomicInteger(selectedIndex));
        // Captions are cut to 15 characters with "..." appended.
        ProductFragment.getPicTitleView(this.handler.fragment).setText(Md5Util.ellipsize(((RecordEntry) ProductFragment.getAdList(this.handler.fragment).get(selectedIndex)).getSource(), 15, "..."));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
