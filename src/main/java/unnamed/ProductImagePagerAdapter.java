/*
 * A pager adapter over a fixed list of prebuilt views, one per page. Pages are added to and
 * removed from the container by position, and the view itself is returned as the page key. That is
 * why isViewFromObject compares references.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brivovo.wanshida.activity.ProductDetailActivity;

import java.util.List;

public class ProductImagePagerAdapter extends PagerAdapter {
    final ProductDetailActivity activity;
    private List pageViews;

    public ProductImagePagerAdapter(ProductDetailActivity activity, List views) {
        this.activity = activity;
        this.pageViews = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position instead of being cast from object; in this adapter
        // both are the same view.
        container.removeView((View) this.pageViews.get(position));
    }

    @Override
    public int getCount() {
        return this.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) this.pageViews.get(position));
        return this.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
