/*
 * Runs QQ Weibo OAuth2 authorization through OAuthV2AuthorizeWebView and posts text or picture
 * statuses with WeiboClient. authorize stores the callback, resets OAuthManager, and starts the
 * web view for a result with request code 2. onAuthResult, reachable through the static instance,
 * takes the returned Intent and calls the callback when the token's status code is 0. shareStatus
 * gets the response as a return value on the calling thread and reports the server's msg, or an
 * error string, to the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivovo.wanshida.qq.weibo.webview.OAuthV2AuthorizeWebView;

import org.json.JSONObject;

/**
 * 分享工具类
 * 
 */
public class WeiboShareManager {

	/**
	 * 最近创建的实例
	 */
	public static WeiboShareManager instance;
	private final String tag = WeiboShareManager.class.getSimpleName();
	
	public AuthCallback authCallback;
	
	public WeiboShareManager() {

		// Each construction replaces instance, so only the newest manager is reachable through it.
		instance = this;
	}

	
	/**
	 * 调用官方授权
	 * @param activity : 当前Activity
	 * @param token : 需要授权平台的oauth2对象
	 * @param authCallback : 授权回调
	 */
	public void authorize(final Activity activity,OAuthToken token,AuthCallback authCallback) {
		
		this.authCallback = authCallback;
		
		//每次新授权前，清除授权
		OAuthManager.getInstance().reset();
		
		Intent intent = new Intent(activity, OAuthV2AuthorizeWebView.class);
		intent.putExtra("oauth", token);
		
		// Request code 2 lets the activity's result handler recognize this authorization result.
		activity.startActivityForResult(intent, 2);
	}

	/**
	 * 授权回调
	 */
	public void onAuthResult(Intent data) {
		
		if (data != null) {
			Bundle bundle = data.getExtras();
			// Reads the same "oauth" extra key that authorize used.
			OAuthToken oauth = (OAuthToken) bundle.getSerializable("oauth");
			
			try
			{
				int code = oauth.getStatusCode();
				// A nonzero status skips the callback, and a missing token throws inside the try
				// and is printed.
				if (code == 0) {
					if(authCallback != null)
					{
						authCallback.onAuthSuccess(oauth);
					}
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 发布文本分享到QQ微博，结果通过shareCallback返回
	 * 
	 * @param oauth
	 *            : QQ微博授权对象
	 * @param status
	 *            : 发布微博文本
	 */
	public void shareStatus(final OAuthToken oauth, final String status,
			final String imagePath,final ShareResultCallback shareCallback)
	{
		WeiboClient client = new WeiboClient("2.a");

		try
		{
			String response = null;

			// 图片路径为空,发布文字微博
			if (TextUtils.isEmpty(imagePath))
			{
				DebugLog.logVerbose(tag, "QQ微博分享，不含图片");
				response = client.sendStatus(oauth, "json", status, "127.0.0.1");
			}
			else
			// 发布图片微博
			{
				DebugLog.logVerbose(tag, "QQ微博分享，含图片:" + imagePath);
				response = client.sendStatusWithPic(oauth, "json", status,
						"203.0.113.10", imagePath);
			}

			if (!TextUtils.isEmpty(response))
			{
				DebugLog.logVerbose(tag, response);
				// The callback gets the msg field of the JSON reply; a reply without msg throws
				// and reports "error".
				JSONObject jsonObject = new JSONObject(response);
				// 发布结果
				shareCallback.onShareResult(jsonObject.getString("msg"));

				client.close();
			}
			else
			{
				// An empty response reports the text "response is null", and any exception reports
				// "error".
				shareCallback.onShareResult("response is null");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			shareCallback.onShareResult("error");
		}

	}

}
