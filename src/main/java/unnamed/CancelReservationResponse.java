/*
 * Handles the reply to a cancel-reservation request, acting in every branch on the static
 * ReservationDetailActivity.instance.
 */
package unnamed;

import com.brivovo.wanshida.activity.ReservationDetailActivity;

public class CancelReservationResponse implements ResponseListener {

	final ReservationDetailActivity activity;
	
	public CancelReservationResponse(ReservationDetailActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onResponse(int requestCode, String result) {
		// Code 1 plus the substring "code":100 counts as cancelled, which gives a toast, result
		// 100 for the caller, then finish; other text is shown as the server's message.
		if (requestCode == 1) {
			if (result.contains("\"code\":100")) {
				AppUtils.showToast(ReservationDetailActivity.instance, "取消预约成功");

				ReservationDetailActivity.instance.setResult(100);
				ReservationDetailActivity.instance.finish();
			} else {
				AppUtils.showMessageFromJson(result, ReservationDetailActivity.instance);
			}
		} else {
			AppUtils.showToast(ReservationDetailActivity.instance, "取消预约失败");
		}
	}

}
