/*
 * Loads local image files as bitmaps, caching soft references to them by path. display uses a
 * cached bitmap at once when there is one. Otherwise it shows the default icon and queues a
 * BitmapDecodeTask on a pool of five threads. That task fills the cache and posts the bitmap back
 * to an ImageViewBitmapCallback through the handler. Callers tag the ImageView with the path so
 * that late results for a reused view are dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.brivovo.tjrenyi.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * 加载本地图片，专门用来加载不同规格的图片
 */
public class LocalImageLoader
{

	final String tag = LocalImageLoader.class.getSimpleName();
	/**
	 * Values are SoftReference<Bitmap>, so a bitmap can be cleared under memory pressure while its
	 * key stays.
	 */
	public Map memoryCache = new HashMap(); // 在缓存中保存所有加载的bitmap
	private ExecutorService executor;
	final Handler handler;

	public LocalImageLoader()
	{
		executor = Executors.newFixedThreadPool(5);
		// A Handler built without arguments binds to the constructing thread's looper, so posted
		// callbacks run on the thread that created the loader.
		handler = new Handler();
	}

	/**
	 * 加载并显示图片 最优加载细节，要根据条件来 先加载一个opt.inJustDecodeBounds，再根据条件来加载
	 * opts.inSampleSize值
	 * 
	 * @param sample
	 *            : 显示图片精度 传值为生成inSampleSize的所乘的值
	 * @param path
	 * @return
	 */
	private Bitmap loadBitmap(final int sample, final String path,
			BitmapCallback callback)
	{
		
		if (this.memoryCache.containsKey(path))
		{
			DebugLog.logVerbose(tag, "缓存中有此图片");
			SoftReference<Bitmap> softRef = (SoftReference<Bitmap>) this.memoryCache
					.get(path);
			// A cleared reference counts as a miss, and the file is decoded again.
			if (softRef.get() != null)
			{
				return (Bitmap) softRef.get();
			}
		}
		DebugLog.logVerbose(tag, "缓存中没有此图片");
		this.executor.submit(new BitmapDecodeTask(this,path,sample,callback));

		return null;
	}

	// 显示图片，有 缓存加入
	public void display(int sample, String path, ImageView iv)
	{
		// The callback is used only on a miss, when a decode is queued.
		Bitmap bitmap = this.loadBitmap(sample, path,new ImageViewBitmapCallback(this,iv,path));
		if (bitmap != null)
		{
			// 确认ImageView仍对应此路径
			if (iv.getTag().equals(path))
			{
				iv.setImageBitmap(bitmap);
			}
		}
		else
		{
			// The icon stays while decoding; the callback replaces it if the tag still matches.
			iv.setImageResource(R.drawable.default_icon);
		}
	}

}
