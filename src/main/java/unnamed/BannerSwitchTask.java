/*
 * Runs on each timer tick and moves work from the timer thread onto the fragment's handler. It
 * does so by posting a BannerSwitchRunnable, which then sends message 1.
 */
package unnamed;

import com.brivovo.wanshida.activity.MoreFragment;

import java.util.TimerTask;

/**
 * 定时向处理器发送消息的任务
 *
 *
 */
public class BannerSwitchTask extends TimerTask {
    final MoreFragment fragment;

    public BannerSwitchTask(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void run() {
        MoreFragment.getHandler(fragment).post(new BannerSwitchRunnable(this));
    }
}
