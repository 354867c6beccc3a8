/*
 * Toggles the Sina Weibo binding on the social binding screen. When online with an unbound current
 * user, it gets a Weibo instance with the app key, redirect URL and requested scopes and starts
 * authorisation. When already bound, it shows a confirmation dialog whose callback performs the
 * unbind.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWeiboActivity;
import com.weibo.sdk.android.Weibo;

public class SinaBindClickListener implements View.OnClickListener {
    final BindWeiboActivity activity;
    
    public SinaBindClickListener(BindWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (AppUtils.currentUser != null) {
                if (!AppUtils.currentUser.isBindSina()) {
                    // The third argument lists the requested permissions as one comma-separated
                    // string, split across lines only for readability.
                    Weibo weibo = Weibo.getInstance(
                            ShareHelper.weiboAppKey,
                            ShareHelper.weiboRedirectUrl,
                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,"
                                    + "friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
                    BindWeiboActivity.getTokenHelper(activity).authorize(weibo, BindWeiboActivity.instance, 
                            new SinaAuthCallback(this));
                } else {
                    new DialogFactoryImpl().
                            createDialog(activity, "确定要取消新浪微博绑定吗？", 
                                    new SinaUnbindConfirmListener(this)).show();
                }
            } else {
                // A missing current user is only logged, and the user sees no message.
                DebugLog.logError(BindWeiboActivity.getTag(), "currentUser==null");
            }
        } else {
            AppUtils.showToast(activity, "无网络，请检查设备网络状况");
        }
    }
}
