/*
 * Handles the reservation detail response: a successful response with a code of 100 is parsed and
 * bound to the screen. Other responses show a message and replace the screen with an error layout.
 */
package unnamed;

import com.brivovo.wanshida.activity.ReservationDetailActivity;

public class ReservationDataCallback implements ResponseListener {

	final ReservationDetailActivity activity;

	public ReservationDataCallback(ReservationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int status, String message) {
		// 关闭加载窗口
		AppUtils.dismissProgress();
		if (status == 1) {
			// Success is judged by searching for the literal text "code":100 with no spaces, not
			// by parsing the JSON.
			if (message.contains("\"code\":100")) {
				ReservationDetailResponse response = new ReservationDetailResponse();
				response.parseReservations(message);
				ReservationDetail detail = response.getReservation();
				// A response that parses to no reservation returns at once, leaving the screen
				// unchanged and showing no error page.
				if (detail == null) {
					return;
				} else {
					ReservationDetailActivity.bindDetailFor(activity, detail);
					return;
				}
			} else
				AppUtils.showMessageFromJson(message, ReservationDetailActivity.instance);
		} else {
			AppUtils.showToast(ReservationDetailActivity.instance, "获取数据失败，请重试");
		}
		// 显示错误页面
		ReservationDetailActivity.getWholeView(activity).removeAllViews();
		ReservationDetailActivity.getWholeView(activity).addView(ErrorLayoutBuilder.buildErrorLayout(ReservationDetailActivity.instance, 1));
	}
}
