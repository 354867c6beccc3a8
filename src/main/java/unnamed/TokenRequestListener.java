/*
 * Handles the reply to the code-for-token request. It parses access_token and expires_in from the
 * JSON body, builds an Oauth2AccessToken, and passes it to the adapter's TokenCallback only when
 * the SDK reports the session valid. An empty body, a parse error or an invalid token gives no
 * callback. Binary, IO and Weibo error events are only logged under the authorizer's tag.
 */
package unnamed;

import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

class TokenRequestListener implements RequestListener
{
	final WeiboAuthListenerAdapter authListener;
	
	TokenRequestListener(WeiboAuthListenerAdapter authAdapter)
	{
		this.authListener = authAdapter;
	}
	
	@Override
	public void onComplete(String value)
	{
		try
		{
			if (!TextUtils.isEmpty(value))
			{
				JSONObject obj = new JSONObject(value);

				// getString throws when either key is absent, and the catch prints it.
				String token = obj.getString("access_token");
				String expiresIn = obj.getString("expires_in");
				// 通过access_token创建一个新浪微博AccessToken
				Oauth2AccessToken accessToken = new Oauth2AccessToken(token,
						expiresIn);

				if (accessToken.isSessionValid())
				{
					DebugLog.printDebug("认证成功！expires_in: "
							+ expiresIn + ",有效期:"
							+ new SimpleDateFormat("yyyy/MM/hh  HH:mm:ss",
									Locale.CHINA).format(new Date(
									accessToken.getExpiresTime())));

					authListener.callback.onTokenReceived(accessToken);
				}
				else
				{
					DebugLog.logError(authListener.authorizer.tag,"授权已过期...");
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void onComplete4binary(ByteArrayOutputStream stream)
	{
		DebugLog.logVerbose(authListener.authorizer.tag, "onComplete4binary");
	}

	@Override
	public void onIOException(IOException e)
	{
		DebugLog.logVerbose(authListener.authorizer.tag, "onIOException");
	}

	@Override
	public void onError(WeiboException e)
	{
		DebugLog.logVerbose(authListener.authorizer.tag, "WeiboException");
	}
}
