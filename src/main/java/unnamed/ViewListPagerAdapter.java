/*
 * Pager adapter over a fixed list of views for the membership card sort screen. Each page is the
 * list's view at that position, added to the pager on instantiate and removed on destroy.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter
{

    public ViewListPagerAdapter(MenuMembershipCardSortActivity activity1, List list)
    {
        super();
        activity = activity1;
        pages = list;
    }

    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)pages.get(i));
    }

    public void finishUpdate(View view)
    {
    }

    public int getCount()
    {
        return pages.size();
    }

    /**
     * Any exception from addView, e.g. a view that already has a parent, is ignored, and the view
     * is still returned as the page key.
     */
    public Object instantiateItem(View view, int i)
    {
        try
        {
            ((ViewPager)view).addView((View)pages.get(i), 0);
        }
        catch(Exception exception) { }
        return pages.get(i);
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        // The page key is the view itself, so identity is enough to match them.
        return view == obj;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    /**
     * No pager state is saved or restored.
     */
    public Parcelable saveState()
    {
        return null;
    }

    public void startUpdate(View view)
    {
    }

    final MenuMembershipCardSortActivity activity;
    private List pages;
}
