/*
 * Receives the Weibo SDK authorization dialog results. On completion it reads the code from the
 * result bundle and starts the token exchange. The TokenRequestListener it uses reads this
 * adapter's callback and authorizer tag. Cancel is logged, and errors are printed.
 */
package unnamed;

import android.os.Bundle;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

class WeiboAuthListenerAdapter implements WeiboAuthListener
{
	final WeiboAuthorizer authorizer;
	final TokenCallback callback;
	
	WeiboAuthListenerAdapter(WeiboAuthorizer authorizer,TokenCallback callback)
	{
		this.authorizer = authorizer;
		this.callback = callback;
	}
	
	@Override
	public void onCancel()
	{
		DebugLog.logDebug(authorizer.tag, "SinaAuthorize onCancel...");
	}

	@Override
	public void onComplete(Bundle values)
	{
		String code = values.getString("code");

		// A completed result without a code ends the flow with no callback.
		if (code != null)
		{
			// 用授权码换取access_token
			WeiboApi.requestAccessToken(code,new TokenRequestListener(this));
		}
	}

	@Override
	public void onError(WeiboDialogError e)
	{
		e.printStackTrace();
	}

	@Override
	public void onWeiboException(WeiboException e)
	{
		e.printStackTrace();
	}

}
