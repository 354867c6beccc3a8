/*
 * Decodes a raw image resource into a bitmap at two bytes per pixel, then closes the resource
 * stream.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 以省内存的方式读取图片资源
 */
public class BitmapHelper {

	public static Bitmap readBitmap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 drops alpha and halves the memory of ARGB_8888.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				// A failed close is only logged, and the decoded bitmap is still returned.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
