/*
 * Forwards every touch on the attached view to the detail screen's pager and returns the pager's
 * dispatch result, so the pager handles gestures made on that view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brivovo.wanshida.activity.GiftDetailActivity;

/**
 * 将触摸事件转发给Pager的处理器
 *
 */
public class GiftGalleryTouchListener implements View.OnTouchListener{
	
	final GiftDetailActivity activity;

	public GiftGalleryTouchListener(GiftDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return GiftDetailActivity.getPager(activity).dispatchTouchEvent(event);
	}
	
}
