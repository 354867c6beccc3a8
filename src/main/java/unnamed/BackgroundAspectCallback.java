/*
 * When a remote image arrives, sets it as an ImageView's background and resizes the view to a
 * height that keeps the image's aspect ratio at a fixed display width. The view is updated only if
 * the loader is still active and the view's tag still equals the requested url, so a view reused
 * for another url is left alone. A null drawable shows the default icon instead. Any exception
 * sets the icon through setImageResource and shows the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivovo.tjrenyi.R;

/**
 * 生成按宽度比例缩放background的DrawableCallback
 * 
 */
class BackgroundAspectCallback implements DrawableCallback
{
	final ImageLoader loader;
	final String url;
	final ImageView view;
	// 为1时将View的高度压缩为2/3(用于比如图片不需要完全显示出来)
	final int layoutMode;

	BackgroundAspectCallback(ImageLoader loader, String url, ImageView view,
			int layoutMode)
	{
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.layoutMode = layoutMode;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable)
	{
		try
		{
			boolean show = this.loader.active
					&& this.url.equals(this.view.getTag().toString());

			if (show)
			{
				if (drawable != null)
				{
					this.view.setBackgroundDrawable(drawable);
					// The display width is screenWidth / 2.2, and radio is the image width over
					// it. For example, a 720 screen gives 327.27, so a 654px-wide image gives
					// radio 2.0 and a 400px-tall image gets height 200.
					double radio = drawable.getIntrinsicWidth() * 1.0
							/ (AppUtils.screenWidth / 2.2);
					int height = (int) (drawable.getIntrinsicHeight() * 1.0 / radio);
					if (layoutMode == 1)
					{
						// Mode 1 keeps two thirds with integer math, so 200 becomes 400 / 3 = 133.
						height = height * 2 / 3;
					}

					// The width fills the parent and only the height is set from the scaled value.
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT, height);

					this.view.setLayoutParams(layoutParams);
				}
				else
				{
					this.view.setBackgroundResource(R.drawable.default_icon);
				}

				this.view.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			
			this.view.setImageResource(R.drawable.default_icon);
			this.view.setVisibility(View.VISIBLE);
		}

	}
}
