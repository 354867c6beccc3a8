package com.brivovo.wanshida.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small rounded label (a count, for example) shown over a corner of a target view. The target is
 * put into a FrameLayout, in its place in its parent, with the badge on top of it. The badge is
 * hidden until show() or toggle().
 */
public class BadgeView extends TextView {

	// badge positions: 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre
	private int badgePosition = 2;
	private int badgeMargin;
	private int badgeColor = Color.RED;
	private float cornerRadius;

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeView(Context context, View target) {
		super(context);
		badgeMargin = dipToPx(5);
		cornerRadius = dipToPx(8);
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		setPadding(dipToPx(5), 0, dipToPx(5), 0);
		setVisibility(View.GONE);
		applyBackground();
		wrap(target);
	}

	private int dipToPx(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}

	// Puts a FrameLayout holding the target and this badge where the target was.
	private void wrap(View target) {
		ViewGroup parent = (ViewGroup) target.getParent();
		FrameLayout container = new FrameLayout(getContext());
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams params = target.getLayoutParams();
		parent.removeView(target);
		parent.addView(container, index, params);
		container.addView(target, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(this);
		applyPosition();
	}

	private void applyBackground() {
		GradientDrawable background = new GradientDrawable();
		background.setColor(badgeColor);
		background.setCornerRadius(cornerRadius);
		setBackgroundDrawable(background);
	}

	private void applyPosition() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		switch (badgePosition) {
		case 1:
			params.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case 2:
			params.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		case 3:
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case 4:
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		default:
			params.gravity = Gravity.CENTER;
			break;
		}
		params.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
		setLayoutParams(params);
	}

	public void setBadgePosition(int position) {
		badgePosition = position;
		applyPosition();
	}

	// margin from the target's edges, in dip
	public void setBadgeMargin(int margin) {
		badgeMargin = dipToPx(margin);
		applyPosition();
	}

	// in dip
	public void setBadgeCornerRadius(int radius) {
		cornerRadius = dipToPx(radius);
		applyBackground();
	}

	public void setBadgeBackgroundColor(int color) {
		badgeColor = color;
		applyBackground();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void toggle() {
		if (getVisibility() == View.VISIBLE)
			hide();
		else
			show();
	}
}
