package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

/**
 * Tencent Weibo OAuth2 (implicit grant): builds the authorize page URL and reads the access token
 * back from the redirect the page ends on.
 */
public class OAuthManager {

	private static final String AUTHORIZE_URL = "https://open.t.qq.com/cgi-bin/oauth2/authorize";

	private static OAuthManager instance;

	public static synchronized OAuthManager getInstance() {
		if (instance == null) {
			instance = new OAuthManager();
		}
		return instance;
	}

	/**
	 * 每次新授权前，清除授权: drops the authorize page's login cookies, so the user signs in anew.
	 */
	public void reset() {
		CookieManager.getInstance().removeAllCookies(null);
	}

	public static String getAuthorizeUrl(OAuthToken token) {
		return AUTHORIZE_URL + "?client_id=" + Uri.encode(token.getAppId())
				+ "&response_type=token&redirect_uri=" + Uri.encode(token.getRedirectUri());
	}

	/**
	 * When url is the token's redirect, copies what its fragment carries
	 * (access_token=..&expires_in=..&openid=..&openkey=..&refresh_token=..) into the token and
	 * returns true; statusCode becomes 0 when an access token came back. Other URLs return false.
	 */
	public static boolean parseRedirect(String url, OAuthToken token) {
		if (url == null || !url.startsWith(token.getRedirectUri())) {
			return false;
		}
		int start = url.indexOf('#');
		Uri fields = Uri.parse(token.getRedirectUri() + "/?" + (start < 0 ? "" : url.substring(start + 1)));
		token.setAccessToken(fields.getQueryParameter("access_token"));
		token.setExpiresIn(fields.getQueryParameter("expires_in"));
		token.setOpenId(fields.getQueryParameter("openid"));
		token.setOpenKey(fields.getQueryParameter("openkey"));
		token.setRefreshToken(fields.getQueryParameter("refresh_token"));
		token.setTimeStamp(String.valueOf(System.currentTimeMillis() / 1000));
		token.setNonce(String.valueOf(Math.abs(token.random.nextInt())));
		if (!TextUtils.isEmpty(token.getAccessToken())) {
			token.setStatusCode(0);
		}
		return true;
	}
}
