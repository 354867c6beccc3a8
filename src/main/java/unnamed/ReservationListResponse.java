/*
 * Applies one page of reservation-list results to the list screen. A successful reply is parsed,
 * appended to the activity's reservation list, and the adapter is refreshed; the page size decides
 * whether load-more stays enabled. Any failure falls through to a shared tail, which either
 * replaces the first page with an error layout or stops further loading on later pages.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ReservationListActivity;

import java.util.List;

public class ReservationListResponse implements ResponseListener {

	final ReservationListActivity activity;

	public ReservationListResponse(ReservationListActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onResponse(int requestCode, String result) {
		AppUtils.dismissProgress();
		if (requestCode == 1) {
			if (result.contains("\"code\":100")) {
				ReservationListActivity.getWholeView(activity).setVisibility(View.GONE);
				ReservationListActivity.getListView(activity).setVisibility(View.VISIBLE);
				//更新footer里的view显示
				ReservationListActivity.getListView(activity).setFooterVisible();
				// 执行加载后续数据的操作
				ReservationListParser manager = new ReservationListParser();
				manager.parseReservations(result);
				List<ReservationSummary> newReservations = manager.getReservations();
				// Fewer than 8 items means no further page. A reply of 5 sets hasMore false and
				// marks load-more finished, while exactly 8 keeps it open.
				if (newReservations.size() < 8) {
					ReservationListActivity.setHasMoreFor(activity, false);
					ReservationListActivity.getListView(activity).onLoadMoreComplete(true);
				} else {
					ReservationListActivity.setHasMoreFor(activity, true);
					ReservationListActivity.getListView(activity).onLoadMoreComplete(false);
				}
				ReservationListActivity.getReservations(activity).addAll(newReservations);
				ReservationListActivity.getAdapter(activity).notifyDataSetChanged();
				// This early return keeps the failure tail below from running after a success.
				return;
			} else {
				AppUtils.showMessageFromJson(result, ReservationListActivity.getInstance());
			}
		} else {
			AppUtils.showToast(ReservationListActivity.getInstance(), "获取列表信息失败，请重试");
		}

		// On page 1 there are no rows to keep, so the list is swapped for an error layout; later
		// pages keep their rows and only stop loading.
		if (ReservationListActivity.getPage(activity) == 1) {
			ReservationListActivity.getListView(activity).setVisibility(View.GONE);
			ReservationListActivity.getWholeView(activity).removeAllViews();
			ReservationListActivity.getWholeView(activity).addView(ErrorLayoutBuilder.buildErrorLayout(ReservationListActivity
					.getInstance(), 9));
			ReservationListActivity.getWholeView(activity).setVisibility(View.VISIBLE);
		} else {
			AppUtils.showToast(ReservationListActivity.getInstance(), "没有更多数据了");
			ReservationListActivity.getListView(activity).onLoadMoreComplete(true);
			ReservationListActivity.setHasMoreFor(activity, false);
		}
	}

}
