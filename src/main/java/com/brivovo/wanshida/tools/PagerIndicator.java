package com.brivovo.wanshida.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of roundCount dots, centred, with the dot at currentIndex highlighted. A tap on a dot is
 * reported to the round click listener with that dot's index.
 */
public class PagerIndicator extends View {

	private int roundCount;
	private int currentIndex;
	private IRoundClickListener roundClickListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** dot radius and distance between dot centres, in px */
	private final float radius;
	private final float spacing;

	public PagerIndicator(Context context) {
		this(context, null);
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 4 * density;
		spacing = 16 * density;
	}

	public void setRoundCount(int count) {
		roundCount = count;
		if (currentIndex >= count)
			currentIndex = 0;
		requestLayout();
		invalidate();
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
		invalidate();
	}

	public void setOnRoundClickListener(IRoundClickListener listener) {
		roundClickListener = listener;
	}

	// x of the first dot's centre
	private float firstCenterX() {
		return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (roundCount - 1) * spacing) / 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (roundCount * spacing) + getPaddingLeft() + getPaddingRight();
		int height = (int) (spacing) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float x = firstCenterX();
		float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < roundCount; i++) {
			paint.setColor(i == currentIndex ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + i * spacing, y, radius, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (roundCount == 0 || roundClickListener == null)
			return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Each dot owns the strip of one spacing around its centre.
			int index = Math.round((event.getX() - firstCenterX()) / spacing);
			if (index >= 0 && index < roundCount)
				roundClickListener.onRoundClick(index);
		}
		return true;
	}
}
