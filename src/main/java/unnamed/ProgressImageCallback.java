/*
 * Shows a downloaded drawable in an ImageView and hides its progress bar, when the loader is
 * active and the view's tag still equals the url. A null drawable shows the default icon. If the
 * tag no longer matches, both views stay as they were. On an exception the bar is hidden and the
 * icon set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brivovo.tjrenyi.R;

class ProgressImageCallback implements DrawableCallback
{
	final ImageLoader loader;
	final String url;
	final ImageView view;
	final ProgressBar progressBar;
	
	ProgressImageCallback(ImageLoader loader,String url, ImageView view,ProgressBar progressBar)
	{
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.progressBar = progressBar;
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
				
				this.progressBar.setVisibility(View.GONE);
				this.view.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			
			this.progressBar.setVisibility(View.GONE);
			this.view.setImageResource(R.drawable.default_icon);
		}
		
	}
}
