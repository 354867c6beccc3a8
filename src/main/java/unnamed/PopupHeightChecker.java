/*
 * Polls the city popup's view height. When the height is zero or more, it sends message 1 to the
 * activity's handler. In every case it reposts the activity's pending runnable 100 ms later, until
 * PopupWaitHandler removes it.
 */
package unnamed;

import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;

public class PopupHeightChecker implements Runnable {
    final MenuFilialeInfoActivity activity;

    public PopupHeightChecker(MenuFilialeInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void run() {
        DebugLog.logVerbose(MenuFilialeInfoActivity.getTag(), MenuFilialeInfoActivity.getTag() + " run " + MenuFilialeInfoActivity.getCityPopup(activity).getmPopView().getHeight());
        if (MenuFilialeInfoActivity.getCityPopup(activity).getmPopView().getHeight() >= 0) {
            // it's done, inform handler
            MenuFilialeInfoActivity.getHandler(activity).sendEmptyMessage(1);
        }
        MenuFilialeInfoActivity.getHandler(activity).postDelayed(MenuFilialeInfoActivity.getPendingRunnable(activity), 100L);
    }
}
