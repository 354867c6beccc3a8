/*
 * Delivers a decoded bitmap to the callback of the BitmapDecodeTask that produced it, when the
 * loader's handler runs it.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapPostTask implements Runnable
{
	final BitmapDecodeTask task;
	final Bitmap bitmap;
	
	BitmapPostTask(BitmapDecodeTask task,Bitmap bitmap)
	{
		this.task = task;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run()
	{
		task.callback.onBitmapLoaded(this.bitmap);
	}
}
