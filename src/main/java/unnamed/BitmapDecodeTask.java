/*
 * Runs on a worker thread. It decodes a local image file at a reduced sample size, caches it by
 * path in the loader's memory cache as a soft reference, and posts it through the loader's handler
 * to the callback. Any exception is printed and no callback is posted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.SoftReference;

class BitmapDecodeTask implements Runnable
{
	final LocalImageLoader loader;
	final String path;
	final int sampleSize;
	final BitmapCallback callback;
	
	BitmapDecodeTask(LocalImageLoader loader, String path, int sampleSize,
			BitmapCallback callback)
	{
		this.loader = loader;
		this.path = path;
		this.sampleSize = sampleSize;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try
		{
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// 设置仅读取图片大小信息
			opt.inJustDecodeBounds = true;
			// 由于我们将inJustDecodeBounds设置为true，故decodeFile不会返回bitmap对象
			BitmapFactory.decodeFile(path, opt);
			int width = opt.outWidth;
			int height = opt.outHeight;

			opt.inSampleSize = sampleSize;

			// 如果图片宽大于高
			if (width > height)
			{
				// 如果图片宽大于屏幕宽，则取样大小以宽度的比例为基准
				if (width > AppUtils.screenWidth)
				{
					// The factor uses integer division, so a 2160-wide image on a 720-wide screen
					// with sample 1 becomes 3. An image under twice the screen width keeps a
					// factor of 1.
					opt.inSampleSize *= width / AppUtils.screenWidth;
				}
			}
			else if (height > AppUtils.screenHeight)
			{
				// Only images no wider than tall reach here. For example, height 3000 on a 1280
				// screen multiplies the sample by 2.
				opt.inSampleSize *= height / AppUtils.screenHeight;
			}

			DebugLog.logVerbose(loader.tag,"opt.inSampleSize:" + opt.inSampleSize);

			// 设置decodeFile仅读取图片大小信息为false，即再次读取值
			opt.inJustDecodeBounds = false;
			// 加载路径上的图片
			Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
			
			// A null bitmap is cached too; loadBitmap treats its empty reference as a miss.
			loader.memoryCache.put(path, new SoftReference<Bitmap>(bitmap));
			
			//在主线程中调用BitmapCallback
			loader.handler.post(new BitmapPostTask(this,bitmap));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
