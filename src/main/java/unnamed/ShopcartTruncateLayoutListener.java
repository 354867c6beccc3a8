/*
 * Shortens a text view to two lines ending in "..." after its first layout.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartTruncateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ShopcartScrollActivity activity;
	final TextView view;
	
	public ShopcartTruncateLayoutListener(ShopcartScrollActivity tmpActivity, TextView tmpView) {
		activity = tmpActivity;
		view = tmpView;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistering first means the shortening runs on one layout pass only.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (view.getLineCount() > 2) {
			int offset = view.getLayout().getLineEnd(1);
			// If line two ends at offset 40, characters 0 to 36 are kept and "..." is added, so
			// the text stays 40 long.
			view.setText(view.getText().subSequence(0, offset - 3) + "...");
		}
	}

}
