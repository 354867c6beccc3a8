/*
 * A Handler bound to the card sort activity whose handleMessage ignores every message, so anything
 * sent to it is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

public class SortEmptyHandler extends Handler {
    final MenuMembershipCardSortActivity activity;

    public SortEmptyHandler(MenuMembershipCardSortActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
    }

}
