/*
 * Runs once after layout to cut a product row's content text down to two lines.
 */
package unnamed;

import android.view.ViewTreeObserver;

class ProductTitleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PayoffOrderItemAdapter adapter;

	final PayoffOrderItemHolder viewHolder;

	ProductTitleLayoutListener(PayoffOrderItemAdapter payofforderitemadapter,
			PayoffOrderItemHolder payofforderitemholder) {
		this.adapter = payofforderitemadapter;
		this.viewHolder = payofforderitemholder;
	}

	@Override
	public void onGlobalLayout() {
		// Removing itself first matters: setText below triggers another layout, which would
		// otherwise call this listener again.
		viewHolder.content.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);

		// shorten the text to two lines ending in "..."
		if (viewHolder.content.getLineCount() > 2) {
			// Example: if the second line ends at offset 40, the first 37 characters are kept and
			// "..." is added, so the text stays 40 long.
			int i = viewHolder.content
					.getLayout().getLineEnd(1);

			viewHolder.content.setText(viewHolder.content.getText()
							.subSequence(0, i - 3)
							+ "...");
		}
	}
}
