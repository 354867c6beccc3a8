/*
 * Shows a decoded bitmap only while the ImageView's tag still equals the requested path, so a view
 * recycled for another path is left unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewBitmapCallback implements BitmapCallback
{

	final LocalImageLoader loader;
	final ImageView view;
	final String url;

	ImageViewBitmapCallback(LocalImageLoader loader, ImageView view, String url)
	{
		this.loader = loader;
		this.view = view;
		this.url = url;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap)
	{
		// 确认ImageView仍对应此路径
		if (view.getTag().equals(url))
		{
			view.setImageBitmap(bitmap);
		}
	}

}
