/*
 * Delivers a downloaded drawable to the callback of the ImageDownloadTask that fetched it, when
 * the loader's handler runs it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DrawablePostTask implements Runnable
{
	final ImageDownloadTask task;
	final Drawable drawable;
	
	DrawablePostTask(ImageDownloadTask task, Drawable drawable)
	{
		this.task = task;
		this.drawable = drawable;
	}
	
	@Override
	public void run()
	{
		this.task.callback.onDrawableLoaded(this.drawable);
	}
}
