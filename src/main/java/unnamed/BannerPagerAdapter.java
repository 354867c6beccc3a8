/*
 * Pages over the fragment's prebuilt item view list, adding and removing those same views as the
 * pager asks. The list must stay in step with what the pager has been told.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brivovo.wanshida.activity.MoreFragment;

/**
 * PagerAdapter
 *
 *
 */
public class BannerPagerAdapter extends PagerAdapter {
    final MoreFragment fragment;

    public BannerPagerAdapter(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public int getCount() {
        // The count is read live from the fragment's list on each call.
        return MoreFragment.getItemViews(fragment).size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container
                .removeView((View) MoreFragment.getItemViews(fragment).get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index 0 puts the view first among the container's children. The view itself is returned
        // as the page key, which isViewFromObject compares by identity.
        container
                .addView((View) MoreFragment.getItemViews(fragment).get(position), 0);
        return MoreFragment.getItemViews(fragment).get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
