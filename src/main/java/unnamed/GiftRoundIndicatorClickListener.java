/*
 * Turns the gift detail pager to the page whose indicator dot was clicked;
 * GiftDetailPageChangeListener does the reverse, moving the indicator when the page changes.
 */
package unnamed;

import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.tools.IRoundClickListener;

/**
 * Indicator条目的点击事件处理
 *
 */
public class GiftRoundIndicatorClickListener implements IRoundClickListener
{
	final GiftDetailActivity activity;
	
    public GiftRoundIndicatorClickListener(GiftDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRoundClick(int index)
    {
		GiftDetailActivity.getPager(activity).setCurrentItem(index);
    } 
}
