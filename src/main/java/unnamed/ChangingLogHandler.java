/*
 * Handles the more-page switch messages. Code 1 only writes a verbose log line under the
 * fragment's tag, and every other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.MoreFragment;

/**
 *图片自动切换线程的Handler实现类
 *
 *
 */
public class ChangingLogHandler extends Handler {
    final MoreFragment fragment;

    public ChangingLogHandler(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                DebugLog.logVerbose(MoreFragment.getTag(fragment), "ChangingHandler收到消息，自动切换画面...");
                break;
            default:
                break;
        }
    }
}
