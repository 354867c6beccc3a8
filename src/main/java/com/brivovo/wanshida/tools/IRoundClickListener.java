package com.brivovo.wanshida.tools;

/**
 * Tap on a dot of a PagerIndicator; index counts the dots from 0.
 */
public interface IRoundClickListener {
	void onRoundClick(int index);
}
