/*
 * Posted to the loader's handler so that the callback receives the decoded drawable on the
 * handler's thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DeliverDrawableTask implements Runnable{
    final ImageLoadTask task;
    final Drawable drawable;

    DeliverDrawableTask(ImageLoadTask task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        task.callback.onDrawableLoaded(drawable);
    }
}
