/*
 * Runs on the loader's thread pool. It decodes an image from disk, caches it in the owner's
 * memoryCache and posts it to the callback through the owner's handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.lang.ref.SoftReference;

class ImageLoadTask implements Runnable {
    final ImageLoader owner;
    final String url;
    final DrawableCallback callback;

    ImageLoadTask(ImageLoader loader, String url, DrawableCallback cb) {
        owner = loader;
        this.url = url;
        this.callback = cb;
    }

    @Override
    public void run() {
        try {
            File file = new File(url);
            // A URL naming an existing file is read directly; any other URL is read from its
            // md5Key-named copy in the cache folder.
            Drawable d = Drawable.createFromPath(file.exists() ? url : ImageLoader.imageCacheDir + File.separator + ImageLoader.md5Key(url));
            owner.memoryCache.put(url, new SoftReference<Drawable>(d));
            owner.handler.post(new DeliverDrawableTask(this, d));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
