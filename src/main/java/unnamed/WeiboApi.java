/*
 * Builds form parameters for Sina Weibo's OAuth2 and status endpoints and sends them with
 * AsyncWeiboRunner, which reports to the given listener. requestAccessToken is static and trades
 * an authorization code for a token using WeiboConfig's key, secret and redirect uri. The instance
 * methods post a status, optionally with a picture and coordinates, through request, which adds
 * the access token kept from the constructor.
 */
package unnamed;

import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.AsyncWeiboRunner;
import com.weibo.sdk.android.net.RequestListener;

/**
 * 此类用于向新浪微博发送微博的API
 */
public class WeiboApi {

	private Oauth2AccessToken token;
	/**
	 * Stays null when the constructor gets a null token, and request then adds that null as
	 * access_token.
	 */
	private String accessToken;

	/**
	 * 实例化一个新浪微博API
	 * 
	 * @param {Oauth2AccessToken}:
	 *            token
	 */
	public WeiboApi(Oauth2AccessToken token) {
		this.token = token;
		if (this.token != null) {
			accessToken = token.getToken();
		}
	}

	/**
	 * 接口请求方法
	 */
	private void request(String url, WeiboParameters params, String method,
			RequestListener listener) {
		// 参数传递accessToken
		params.add("access_token", accessToken);
		AsyncWeiboRunner.request(url, params, method, listener);
	}

	/**
	 * 请求新浪开放平台access_token URL(https://api.weibo.com/oauth2/access_token)
	 * 
	 * @param :code
	 *            授权code
	 * @param :listener
	 *            请求监听器
	 */
	public static void requestAccessToken(String code, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("client_id", WeiboConfig.appKey);
		params.add("client_secret",WeiboConfig.appSecret);
		// In the authorization_code grant, the code from the auth dialog is exchanged at the url
		// below, without an access token.
		params.add("grant_type", "authorization_code");
		params.add("code", code);
		params.add("redirect_uri", WeiboConfig.redirectUri);
		String url = "https://api.weibo.com/oauth2/access_token";
		AsyncWeiboRunner.request(url, params, "POST", listener);

	}

	/**
	 * 发布一条新微博接口URL
	 * (https://api.weibo.com/2/statuses/update.json) 
	 * 
	 * @param :status
	 *            要发布的微博文本内容
	 * @param :long 经度，lat 
	 *            纬度
	 */
	public void updateStatus(String status, String lat, String _long,
			RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", status);
		// Longitude and latitude are each sent only when non-empty, independently of each other.
		if (!TextUtils.isEmpty(_long)) {
			params.add("long", _long);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}
		String url = "https://api.weibo.com/2/statuses/update.json";

		// request appends access_token before sending.
		request(url, params, "POST", listener);
	}

	/**
	 * 在发布一条新微博的同时指定上传的图片或图片url
	 * URL(https://upload.api.weibo.com/2/statuses/upload.json)
	 * 
	 * @param :status
	 *            要发布的微博文本内容
	 * @param :pic
	 *            要上传的图片
	 * @param :long 经度，lat 
	 *            纬度
	 */
	public void uploadStatus(String status, String pic, String lat,
			String _long, RequestListener listener) {

		WeiboParameters params = new WeiboParameters();
		params.add("status", status);
		params.add("pic", pic);

		if (!TextUtils.isEmpty(_long)) {
			params.add("long", _long);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}
		// Picture posts go to the separate upload host instead of api.weibo.com.
		String url = "https://upload.api.weibo.com/2/statuses/upload.json";
		request(url, params, "POST", listener);
	}
}
