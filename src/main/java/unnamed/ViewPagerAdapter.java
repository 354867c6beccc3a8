/*
 * Pages a fixed list of prebuilt Views in a ViewPager, with each view serving as its own page key.
 * instantiateItem adds the view at a position to the pager and returns it, and destroyItem removes
 * it again. isViewFromObject compares by identity, which matches because the same object is
 * returned. saveState returns null and restoreState does nothing, so no pager state is kept.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivovo.wanshida.activity.WelcomeActivity;

import java.util.List;

/**
 * 滑页适配器
 * */
public class ViewPagerAdapter extends PagerAdapter {

	final WelcomeActivity activity;
	private List views;

	public ViewPagerAdapter(WelcomeActivity activity, List views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position));

		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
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
