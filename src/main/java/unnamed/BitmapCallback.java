/*
 * Receives a bitmap decoded from a local path; it can be null when decoding fails.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback
{
	public void onBitmapLoaded(Bitmap bitmap);
}
