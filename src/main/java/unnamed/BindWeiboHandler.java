/*
 * Refreshes the social binding screen for any message. It then toasts a bind success for what 1
 * and an unbind success for every other value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.BindWeiboActivity;

public class BindWeiboHandler extends Handler {
    final BindWeiboActivity activity;
    
    public BindWeiboHandler(BindWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BindWeiboActivity.refresh(activity);
        if (msg.what == 1) {
            AppUtils.showToast(activity, "绑定成功");
        } else {
            AppUtils.showToast(activity, "取消绑定成功");
        }
    }
}
