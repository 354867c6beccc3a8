package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 定义下载图片完成后的回调接口
 *
 */
public interface DrawableCallback
{
	/**
	 * 当imageUrl对应的Drawable已经加载完成时调用的回调方法
	 * 下载的异步线程成功完成时，调用该方法
	 * 如果图片解码失败，drawable将为空
	 * @param drawable
	 */
	public void onDrawableLoaded(Drawable drawable);
}
