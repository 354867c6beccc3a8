/*
 * Click listener that finishes the FullScreenImageActivity it was built with, whichever view was
 * tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.custom.FullScreenImageActivity;

/**
 * Tapping the full-screen picture closes it.
 */
public class FullScreenCloseListener implements View.OnClickListener {

	final FullScreenImageActivity activity;

	public FullScreenCloseListener(FullScreenImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
