/*
 * Runs on a worker thread. It downloads a url into the image cache directory under a file name
 * from ImageLoader.md5Key, decodes that file into a Drawable, and caches it by url in the loader's
 * memory cache. It then posts the drawable to the callback. If no stream opens, or any step
 * throws, nothing is posted.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;

class ImageDownloadTask implements Runnable
{
	final ImageLoader loader;
	final String url;
	final DrawableCallback callback;

	ImageDownloadTask(ImageLoader loader,String url,DrawableCallback callback)
	{
		this.loader = loader;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try
		{
			String localPath = ImageLoader.imageCacheDir + File.separator + ImageLoader.md5Key(this.url);
			InputStream inStream = ImageLoader.openUrlStream(this.url);
			
			if (inStream != null)
			{
				FileUtils.writeStreamToFile(localPath, inStream);
				
				// createFromPath gives null for an undecodable file; that null is still cached and
				// delivered.
				Drawable drawable = Drawable.createFromPath(localPath);
				
				loader.memoryCache.put(this.url, new SoftReference<Drawable>(drawable));
				
				//在主线程中调用DrawableCallback
				loader.handler.post(new DrawablePostTask(this,drawable));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
