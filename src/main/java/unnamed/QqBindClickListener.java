/*
 * Toggles the QQ binding on the social binding screen. When online with an unbound current user,
 * it builds an OAuth token with the QQ app id and key and starts authorisation. When already
 * bound, it asks for confirmation before unbinding.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWeiboActivity;

public class QqBindClickListener implements View.OnClickListener {
    final BindWeiboActivity activity;
    
    public QqBindClickListener(BindWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // A missing current user is only logged, and the user sees no message.
            if (AppUtils.currentUser != null) {
                if (!AppUtils.currentUser.isBindQq()) {
                    OAuthToken oat = new OAuthToken("http://127.0.0.1");
                    oat.setAppId(ShareHelper.qqAppId);
                    oat.setAppKey(ShareHelper.qqAppKey);
                    BindWeiboActivity.getWooHelper(activity).authorize(BindWeiboActivity.instance, oat, new QqAuthCallback(this));
                } else {
                    new DialogFactoryImpl().createDialog(activity, "确定要取消腾讯微博绑定吗？", new QqUnbindConfirmListener(this)).show();
                }
            } else {
                DebugLog.logError(BindWeiboActivity.getTag(), "currentUser==null");
            }
        } else {
            AppUtils.showToast(activity, "无网络，请检查设备网络状况");
        }
    }
}
