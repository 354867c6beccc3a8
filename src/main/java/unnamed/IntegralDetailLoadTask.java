/*
 * Loads the credit detail list for an account off the main thread. onPreExecute shows the progress
 * dialog. doInBackground fetches through DataFetcher.getCreditsDetail, stores the response on the
 * activity and, for a non-empty item list, saves its timestamp for the current user. onPostExecute
 * dismisses the dialog and either refreshes the list or hides it behind an error layout.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.brivovo.wanshida.activity.IntegralDetailActivity;

public class IntegralDetailLoadTask extends AsyncTask<String, Void, Boolean> {

	final IntegralDetailActivity activity;

	public IntegralDetailLoadTask(IntegralDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// params[0] is the account id, so execute must be given at least one string.
		String accountId = params[0];
		boolean isLoadSuccess = true;

		IntegralDetailActivity.setIntegralModel(activity, new TimestampedList());

		TimestampedList response = DataFetcher
				.getCreditsDetail(accountId);
		IntegralDetailActivity.setIntegralModel(activity, response);

		// A null response, null items or zero items all count as a failed load, and nothing is
		// saved.
		if (IntegralDetailActivity.getIntegralModel(activity) == null
				|| IntegralDetailActivity.getIntegralModel(activity).getItems() == null
				|| IntegralDetailActivity.getIntegralModel(activity).getItems().size() <= 0) {
			isLoadSuccess = false;
			return isLoadSuccess;
		}

		// The timestamp is saved as the string "intergral=<timestamp>", with 0 as the numeric
		// value, under the current user's id.
		String intergralTime = "intergral="
				+ IntegralDetailActivity.getIntegralModel(activity).getTimestamp();
		IntegralDetailActivity.getUserStore(activity).saveUserExtraInfo(
				AppUtils.currentUser.getUserId(), 0, intergralTime);

		return isLoadSuccess;

	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		AppUtils.dismissProgress();
		if (result) {
			IntegralDetailActivity.refreshList(activity);
		} else {
			// 判断是否为空
			if (IntegralDetailActivity.getIntegralModel(activity) != null
					&& IntegralDetailActivity.getIntegralModel(activity).getItems() != null
					&& IntegralDetailActivity.getIntegralModel(activity).getItems().size() == 0) {
				// A present but empty item list builds the error layout with argument 0. A null
				// model or null items fall to the branch below, which passes 1.
				IntegralDetailActivity.getExceptionLayout(activity).setVisibility(View.VISIBLE);
				IntegralDetailActivity.getExceptionLayout(activity).addView(
						ErrorLayoutBuilder.buildErrorLayout(
								IntegralDetailActivity.getActivity(activity), 0));
				IntegralDetailActivity.getDetailList(activity).setVisibility(View.GONE);
			} else {
				IntegralDetailActivity.getExceptionLayout(activity).setVisibility(View.VISIBLE);
				IntegralDetailActivity.getExceptionLayout(activity).addView(
						ErrorLayoutBuilder.buildErrorLayout(
								IntegralDetailActivity.getActivity(activity), 1));
				IntegralDetailActivity.getDetailList(activity).setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		AppUtils.showProgress(IntegralDetailActivity.getActivity(activity));
		super.onPreExecute();
	}

}
