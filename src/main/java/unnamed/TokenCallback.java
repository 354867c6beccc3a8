/*
 * Receives the Weibo access token after the authorization code exchange returns a valid session.
 */
package unnamed;

import com.weibo.sdk.android.Oauth2AccessToken;

public interface TokenCallback
{
	public void onTokenReceived(Oauth2AccessToken accessToken);
}
