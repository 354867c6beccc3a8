/*
 * Loads images for views from three tiers: SoftReferences in a synchronized map, files in
 * imageCacheDir, and the network. loadDrawable returns a drawable at once only on a memory hit.
 * Otherwise it queues an ImageLoadTask or an ImageDownloadTask on five pool threads, and the
 * result reaches a callback later through handler. The display methods apply an immediate hit only
 * while active is true and the view's tag still equals the URL, so a recycled view does not show
 * another item's image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用于图片的显示/加载/缓存
 */
public class ImageLoader {
	private static final String TAG = ImageLoader.class.getSimpleName();
	/**
	 * The static block creates this folder, with any missing parents, when the class loads.
	 */
	static String imageCacheDir = AppConfig.appDir + File.separator + "imageCache";
	/**
	 * Synchronized because pool threads write entries while the caller's thread reads them. The
	 * values are SoftReferences, which the system can clear under memory pressure.
	 */
	public Map memoryCache = Collections.synchronizedMap(new HashMap());

	public HashMap loadingMap = new HashMap();

	private ExecutorService executor = Executors.newFixedThreadPool(5);
	/**
	 * Created on the thread that builds the loader, so posted results run on that thread's looper.
	 */
	final Handler handler = new Handler();
	
	boolean	active = true;

	static {
		new File(imageCacheDir).mkdirs();// 创建缓存图片的文件夹
	}

	public static String md5Key(String url) {
		byte[] digest;
		try {
			// 应用MD5生成摘要
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(url.getBytes());
			digest = md5.digest();// 完成哈希计算
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException(e);
		}
		// The 16-byte digest is read as a signed number and made positive, then written in base 36
		// to give a file name of letters and digits.
		BigInteger key = new BigInteger(digest);
		BigInteger posKey = key.abs();
		return posKey.toString(36);
	}

	public static void cleanCache() {
		// 检查缓存
		File[] list = new File(imageCacheDir).listFiles();
		if (list != null) {
			// More than 300 files, or at most 300 files totalling over 10 MB (10485760 bytes),
			// empties the whole folder. Files are never removed one by one.
			if (list.length > 300) {
				DebugLog.logVerbose(TAG, "图片大于300张，清空处理");
				for (File f : list) {
					f.delete();// 直接删除
				}
			} else {
				DebugLog.logVerbose(TAG, "图片不大于300张，暂不删除");
				long size = 0;
				for (File f : list) {
					size += f.length();
				}
				if (size > 1024 * 1024 * 10) {// 缓存超10M，清除
					DebugLog.logVerbose(TAG, "图片缓存大于10M，清空处理");
					for (File f : list) {
						f.delete();// 直接删除
					}
				} else
					DebugLog.logVerbose(TAG, "图片缓存不大于10M，暂不删除");
			}
		}

	}

	public static boolean isCached(String imageUrl, String cacheDirPath) {
		boolean result = false;
		// An existing local path counts as cached; any other string is looked up by its md5Key
		// name in cacheDirPath.
		if (new File(imageUrl).exists()) {
			// 作为本地路径
			result = true;
		} else {
			// 作为网络路径
			File cacheFile = new File(cacheDirPath + File.separator + md5Key(imageUrl));
			result = cacheFile.exists();
		}
		return result;
	}

	public static String buildCachePath(String fileName) {
		return imageCacheDir + File.separator + fileName;
	}

	public static String getCachePathForUrl(String imageUrl) {
		return buildCachePath(md5Key(imageUrl));
	}

	static InputStream openUrlStream(String url) {
		InputStream imageStream = null;
		try {
			URL path = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) path.openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			// Returns the body stream only for HTTP 200; any other code, or an IOException, gives
			// null. Timeouts are 5 s to connect and 10 s to read.
			if (connection.getResponseCode() == 200) {
				imageStream = connection.getInputStream();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return imageStream;
	}

	public Drawable loadDrawable(final String imageUrl, final DrawableCallback callback) {
		try {
			if (memoryCache.containsKey(imageUrl)) {
				SoftReference softRef = (SoftReference) memoryCache.get(imageUrl);
				// A cleared reference falls through to the disk or network path, which reloads the
				// image and replaces the entry.
				if (softRef.get() != null) {
					DebugLog.logDebug(TAG, "ImageLoader:从缓存中取到了数据");
					return (Drawable) softRef.get();
				}
			}
			if (isCached(imageUrl, imageCacheDir)) {
				DebugLog.logDebug(TAG, "ImageLoader:从SD卡中取到了数据");
				// 已经有缓存，直接开启线程加载好了。免得占用UI线程
				executor.submit(new ImageLoadTask(this, imageUrl, callback));
			} else {
				DebugLog.logDebug(TAG, "ImageLoader:从网络上取数据...");
				executor.submit(new ImageDownloadTask(this, imageUrl, callback));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void displayImage(String url, ImageView imageView) {
		DebugLog.logVerbose(TAG, "url: " + url);
		try {
			Drawable drawable = loadDrawable(url, new BackgroundCallback(this, url, imageView));
			if (drawable != null) {
				if(active){
					// A view with no tag throws here and ends in the catch below, so nothing is
					// shown.
					if (url.equals(imageView.getTag().toString())) {
						imageView.setBackgroundDrawable(drawable);
						imageView.setVisibility(View.VISIBLE);
					}
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void displayImageSized(String url, ImageView imageView, int aspect) {
		DebugLog.logVerbose(TAG, "url: " + url);
		try {
			Drawable drawable = loadDrawable(url, new BackgroundAspectCallback(this, url, imageView, aspect));
			if (drawable != null) {
				if (active) {
					if (url.equals(imageView.getTag().toString())) {
						imageView.setBackgroundDrawable(drawable);

						// Scales the height so that the width fits screenWidth / 2.2. For example,
						// screenWidth 720 gives about 327.27, a 400 x 300 image gives t ≈ 1.222
						// and w = 245, and aspect 1 cuts w to 163.
						double t = (drawable.getIntrinsicWidth() * 1.0) / (AppUtils.screenWidth / 2.2);
						int w = (int) ((drawable.getIntrinsicHeight() * 1.0) / t);
						if (aspect == 1) {
							w = w * 2 / 3;
						}

						imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, w));
						imageView.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void displayImageWithProgress(String url, ProgressBar pbBar, ImageView loadingDrawable) {
		DebugLog.logVerbose(TAG, "url: " + url);
		try {
			Drawable drawable = loadDrawable(url, new ProgressImageCallback(this, url, loadingDrawable, pbBar));
			if (drawable != null) {
				if (active) {
					if (url.equals(loadingDrawable.getTag().toString())) {
						loadingDrawable.setImageDrawable(drawable);
						pbBar.setVisibility(View.GONE);
						loadingDrawable.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// The bar is also hidden when null came back because the image is still loading.
				pbBar.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void displayImageContent(String url, ImageView imageView) {
		DebugLog.logVerbose(TAG, "url: " + url);
		try {
			Drawable drawable = loadDrawable(url, new ImageViewCallback(this, url, imageView));
			if (drawable != null) {
				if (active) {
					if (url.equals(imageView.getTag().toString())) {
						imageView.setImageDrawable(drawable);
						imageView.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
