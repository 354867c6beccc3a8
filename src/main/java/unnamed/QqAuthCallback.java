/*
 * Receives the QQ authorisation result for the QQ bind click. A token with a non-empty access
 * token is saved on the activity, and message 1 refreshes the screen and reports the bind;
 * otherwise only an error is logged.
 */
package unnamed;

import android.text.TextUtils;

import com.brivovo.wanshida.activity.BindWeiboActivity;

class QqAuthCallback implements AuthCallback {
    final QqBindClickListener clickListener;
    
    QqAuthCallback(QqBindClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAuthSuccess(OAuthToken oat) {
        if (oat != null && !TextUtils.isEmpty(oat.getAccessToken())) {
            clickListener.activity.saveWooUserInfo(oat);
            BindWeiboActivity.getAuthHelper(clickListener.activity).sendEmptyMessage(1);
        } else {
            DebugLog.logError(BindWeiboActivity.getTag(), "qq,token==null");
        }
    }
}
