/*
 * Opens the Weibo SDK authorization dialog with an adapter carrying the callback, which gets the
 * access token once the code exchange succeeds.
 */
package unnamed;

import android.content.Context;

import com.weibo.sdk.android.Weibo;

/**
 * 微博授权
 *
 */
public class WeiboAuthorizer
{
	final String tag = WeiboAuthorizer.class.getSimpleName();

	/**
	 * 调用新浪微博官方授权
	 * @param weibo : weibo对象
	 * @param context : 当前context对象
	 */
	public void authorize(Weibo weibo,Context context,final TokenCallback callback)
	{
		weibo.anthorize(context, new WeiboAuthListenerAdapter(this,callback));
	}
}
