/*
 * BannerSwitchTask posts this onto the fragment's handler, and when it runs it sends message 1 to
 * that same handler.
 */
package unnamed;

import com.brivovo.wanshida.activity.MoreFragment;

class BannerSwitchRunnable implements Runnable {
    final BannerSwitchTask task;

    BannerSwitchRunnable(BannerSwitchTask bannerSwitchTask) {
        task = bannerSwitchTask;
    }

    @Override
    public void run() {
        MoreFragment.getHandler(task.fragment).sendEmptyMessage(1);
    }
}
