/*
 * Loops while the fragment's network check passes, each pass sleeping five seconds and then
 * posting message 1 to the fragment's listener handler.
 */
package unnamed;

import com.brivovo.wanshida.activity.MoreFragment;

/**
 * 图片自动切换线程实现类
 *
 *
 */
public class ImageSwitchRunnable implements Runnable {
    final MoreFragment fragment;

    public ImageSwitchRunnable(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void run() {
        while (MoreFragment.isNetworkAvailable(fragment)) {
            try {
                // The send follows the sleep, so one message may still go out after the network
                // drops.
                Thread.sleep(5000);
                MoreFragment.getUpdateListener(fragment).obtainMessage(1).sendToTarget();
            } catch (InterruptedException e) {
                e.printStackTrace();
                DebugLog.logInfo(MoreFragment.getTag(fragment), "changingHandler is Interrupted");
            }
        }
        DebugLog.logVerbose(MoreFragment.getTag(fragment), "图片自动切换的线程已结束...");
    }
}
