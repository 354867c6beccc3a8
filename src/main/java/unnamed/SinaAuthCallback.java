/*
 * Receives the Sina Weibo token after authorisation. A token with a non-empty string is saved on
 * the activity, and message 1 refreshes the screen and reports the bind; a null or empty token is
 * only logged.
 */
package unnamed;

import android.text.TextUtils;

import com.brivovo.wanshida.activity.BindWeiboActivity;
import com.weibo.sdk.android.Oauth2AccessToken;

class SinaAuthCallback implements TokenCallback {
    final SinaBindClickListener clickListener;
    
    SinaAuthCallback(SinaBindClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onTokenReceived(Oauth2AccessToken token) {
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            clickListener.activity.saveWeiboToken(token);
            BindWeiboActivity.getAuthHelper(clickListener.activity).sendEmptyMessage(1);
        } else {
            DebugLog.logError(BindWeiboActivity.getTag(), "sina,token==null");
        }
    }
}
