/*
 * Pairs a text string with a View, both null until set through the setters.
 */
package unnamed;

import android.view.View;

public class ItemHolder {
	private String text;
	private View view;

	public String getText() {
		return text;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setText(String text) {
		this.text = text;
	}

	public View getView() {
		return view;
	}
}
