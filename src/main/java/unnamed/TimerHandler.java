/*
 * Runs the countdown for the more-page fragment; any message other than 1 is ignored. Each message
 * 1 lowers the countdown by one while it is above zero. Once it reaches zero, the next message
 * cancels the auto-switch timer and the countdown task and dismisses the progress dialog if it is
 * showing. For example, with a countdown of 3, the fourth message does this cleanup.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.MoreFragment;

/**
 * 倒计时消息处理器
 *
 *
 */
public class TimerHandler extends Handler {
    final MoreFragment fragment;

    public TimerHandler(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (MoreFragment.getCountdown(fragment) > 0) {
                    MoreFragment.decrementCountdown(fragment);
                } else {
                    MoreFragment.getAutoSwitchTimer(fragment).cancel();
                    MoreFragment.getCountdownTask(fragment).cancel();
                    if (MoreFragment.getProgressDialog(fragment) != null && MoreFragment.getProgressDialog(fragment).isShowing()) {
                        MoreFragment.getProgressDialog(fragment).dismiss();
                    }
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
