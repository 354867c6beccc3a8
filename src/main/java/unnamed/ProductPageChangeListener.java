/*
 * Only page selection does anything here. Scrolling and scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.brivovo.wanshida.activity.ProductDetailActivity;

/**
 * 商品图片翻页监听器: moves the dot indicator along with the pictures.
 */
public class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
	final ProductDetailActivity activity;

	public ProductPageChangeListener(ProductDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The position is passed unchanged, so the indicator needs one dot per picture, in the
		// same order.
		ProductDetailActivity.getPagerIndicator(activity).setCurrentIndex(position);
	}

}
