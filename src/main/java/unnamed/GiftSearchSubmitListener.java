/*
 * Starts a new gift search from the submit button. It checks the keyword and the pop label against
 * the login state and sets the integral count sent with the search. It then clears the previous
 * results and requests page 1.
 */
package unnamed;

import android.view.View;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.GiftSearchActivity;

public class GiftSearchSubmitListener implements View.OnClickListener {

	final GiftSearchActivity activity;

	public GiftSearchSubmitListener(GiftSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GiftSearchActivity.setKeyword(activity, GiftSearchActivity.getSearchInput(activity).getText().toString().trim());

		// 证明没有登陆
		if (AppUtils.currentUser == null) {

			// Logged out: the gift_search_pop2 option is refused with a login toast, and any other
			// option needs a non-empty keyword. The integral count is then -1.
			String type = GiftSearchActivity.getPopView(activity).getText().toString();
			if (type.equals(activity.getString(R.string.gift_search_pop2))) {
				AppUtils.showToast(activity, "您还没有登录哦");
				return;

			} else {
				if (GiftSearchActivity.getKeyword(activity).equals("")) {
					AppUtils.showToast(activity, "请输入搜索关键词");
					return;
				}
			}
			GiftSearchActivity.setIntegralCount(activity, -1);
		} else {
			// 登陆了
			String type = GiftSearchActivity.getPopView(activity).getText().toString();
			// Logged in: only the gift_search_pop1 option needs a keyword, so the other option may
			// search with an empty one.
			if (type.equals(activity.getString(R.string.gift_search_pop1))) {
				if (GiftSearchActivity.getKeyword(activity).equals("")) {
					AppUtils.showToast(activity, "请输入搜索关键词");
					return;
				}
			}
			String popText = GiftSearchActivity.getPopView(activity).getText().toString();
			// Example: a logged-in user with 500 points who picks the pop2 option searches with
			// integralCount 500. Picking pop1 gives -1.
			int integralCount = popText
					.equals(activity.getString(R.string.gift_search_pop1)) ? -1
					: AppUtils.currentUser.getIntegral();
			GiftSearchActivity.setIntegralCount(activity, integralCount);
		}

		// The results, page index and wooGiftCount are reset before the progress dialog appears
		// and the request goes out.
		GiftSearchActivity.getResultList(activity).clear();
		GiftSearchActivity.getResultAdapter(activity).notifyDataSetChanged();
		GiftSearchActivity.setPageIndex(activity, 1);
		GiftSearchActivity.setWooGiftCount(activity, 0);

		AppUtils.showProgress(activity);
		activity.requestSearchResults();
	}

}
