package com.brivovo.wanshida.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its OnScrollListener when it reaches the bottom or the top of its content,
 * or has scrolled in between. Watching starts with getView().
 */
public class LazyScrollView extends ScrollView {

	private View view;
	private OnScrollListener onScrollListener;

	public LazyScrollView(Context context) {
		super(context);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes the content view (child 0) and starts reporting. A touch that ends also reports, so
	 * content shorter than the view counts as at the bottom.
	 */
	public View getView() {
		view = getChildAt(0);
		if (view != null)
			setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP)
						reportPosition();
					return false;
				}
			});
		return view;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		reportPosition();
	}

	private void reportPosition() {
		if (view == null || onScrollListener == null)
			return;
		if (view.getMeasuredHeight() <= getScrollY() + getHeight())
			onScrollListener.onBottom();
		else if (getScrollY() == 0)
			onScrollListener.onTop();
		else
			onScrollListener.onScroll();
	}

	public interface OnScrollListener {
		void onBottom();

		void onTop();

		void onScroll();
	}
}
