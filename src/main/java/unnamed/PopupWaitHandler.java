/*
 * Handles message 1 from PopupHeightChecker by cancelling the pending height poll and showing the
 * city popup; any other message is ignored. Removing the callbacks first keeps the poll from
 * firing again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;

public class PopupWaitHandler extends Handler {
	final MenuFilialeInfoActivity activity;

    public PopupWaitHandler(MenuFilialeInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// trigger click
			MenuFilialeInfoActivity.getHandler(activity).removeCallbacks(MenuFilialeInfoActivity.getPendingRunnable(activity));
			MenuFilialeInfoActivity.triggerShowCityPopup(activity);
			break;
		default:
			break;
		}
		super.handleMessage(msg);

	}

}
