/*
 * Puts a downloaded drawable into an ImageView as its image, but only while the loader is active
 * and the view's tag still equals the url. A null drawable, or an exception, shows the default
 * icon. The view is made visible only on the normal path.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.brivovo.tjrenyi.R;

class ImageViewCallback implements DrawableCallback
{
	final ImageLoader loader;
	final String url;
	final ImageView view;
	
	ImageViewCallback(ImageLoader loader,String url, ImageView view)
	{
		this.loader = loader;
		this.url = url;
		this.view = view;
	}
	
	@Override
	public void onDrawableLoaded(Drawable drawable)
	{
		try
		{
			//如果加载器是有效的,并且ImageView的显示图片地址未发生改变
			boolean show =
					loader.active && url.equals(this.view.getTag().toString());

			if (show)
			{
				//如果加载得到的drawable为空，则显示默认图标
				if (drawable != null)
				{
					this.view.setImageDrawable(drawable);
				}
				else
				{
					this.view.setImageResource(R.drawable.default_icon);
				}

				this.view.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			
			this.view.setImageResource(R.drawable.default_icon);
		}
		
	}
}
