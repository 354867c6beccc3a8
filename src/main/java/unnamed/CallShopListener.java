/*
 * Opens the phone dialer with the shop's number filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivovo.wanshida.activity.ReservationDetailActivity;

public class CallShopListener implements View.OnClickListener {

	final ReservationDetailActivity activity;

	public CallShopListener(ReservationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 调用拨号功能
		Uri uri = Uri.parse("tel:" + ReservationDetailActivity.getShopPhone(activity));
		// ACTION_DIAL only fills in the dialer and places no call, so no call permission is
		// needed; an empty number still opens the dialer.
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(it);
	}

}
