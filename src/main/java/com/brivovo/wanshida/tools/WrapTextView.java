package com.brivovo.wanshida.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that breaks lines after any character, not only between words, so mixed Chinese and
 * Latin text (or a long URL) fills each line to the right edge.
 */
public class WrapTextView extends TextView {

	private final List<String> lines = new ArrayList<String>();

	public WrapTextView(Context context) {
		super(context);
	}

	public WrapTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Splits the text into lines no wider than width; '\n' always starts a new line.
	private void breakLines(int width) {
		lines.clear();
		CharSequence text = getText();
		TextPaint paint = getPaint();
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				lines.add(line.toString());
				line.setLength(0);
				continue;
			}
			if (line.length() > 0 && paint.measureText(line.toString() + c) > width) {
				lines.add(line.toString());
				line.setLength(0);
			}
			line.append(c);
		}
		if (line.length() > 0)
			lines.add(line.toString());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		breakLines(width - getPaddingLeft() - getPaddingRight());
		int height = lines.size() * getLineHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Broken again here, as a new text of the same size is drawn without a new measure.
		breakLines(getWidth() - getPaddingLeft() - getPaddingRight());
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		float y = getPaddingTop() - paint.getFontMetrics().ascent;
		for (String line : lines) {
			canvas.drawText(line, getPaddingLeft(), y, paint);
			y += getLineHeight();
		}
	}
}
