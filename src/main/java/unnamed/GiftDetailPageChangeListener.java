/*
 * Keeps the gift detail pager's surroundings in step with it: each scroll step redraws the pager
 * container, and each selected page moves the indicator to the same index. Scroll state changes
 * are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.brivovo.wanshida.activity.GiftDetailActivity;

/**
 * Pager的翻页监听器
 *
 */
public class GiftDetailPageChangeListener implements ViewPager.OnPageChangeListener{
	final GiftDetailActivity activity;
	
    public GiftDetailPageChangeListener(GiftDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onPageScrollStateChanged(int arg0)
    {
        
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    	// The container can be null, so it is checked before each redraw.
    	if(GiftDetailActivity.getPagerContainer(activity) != null)
    	{
    		GiftDetailActivity.getPagerContainer(activity).invalidate();
    	}
    	
    }

    @Override
    public void onPageSelected(int position)
    {
    	GiftDetailActivity.getIndicator(activity).setCurrentIndex(position);
    }
    
}
