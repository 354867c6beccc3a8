/*
 * Pages the banner through a fixed list of prepared views, one view per position. A page's key
 * object is the view itself, so isViewFromObject is a plain identity check. No page state is saved
 * or restored.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivovo.wanshida.activity.ProductFragment;

import java.util.List;

public class AdPagerAdapter extends PagerAdapter {

	final ProductFragment fragment;

	/**
	 * Each element must be a View; the casts in destroyItem and instantiateItem depend on it.
	 */
	private List images; // 广告图片

	public AdPagerAdapter(ProductFragment fragment, List images) {
		super();
		this.fragment = fragment;
		this.images = images;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) images.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Any exception from addView is swallowed, and the view at that position is still returned
		// as the page key.
		try {
			((ViewPager) container).addView((View) images.get(position), 0);
		} catch (Exception e) {
		}
		return images.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the very view it added to the pager.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
