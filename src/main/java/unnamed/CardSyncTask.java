/*
 * Loads membership card details in the background and then updates the card screen. onPreExecute
 * resets the activity's cached card, and doInBackground picks a source by network state. Without a
 * network, it copies remark, address and express number from the locally stored card into the
 * activity's member card; with a network, it writes the current member card and the passed string
 * to the local store. onPostExecute then either shows and fills the content layout or sets a
 * placeholder background. All shared state lives on the activity and is reached through its static
 * accessors.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MenuMembershipCardActivity;

public class CardSyncTask extends AsyncTask<String, Void, Boolean> {

    final MenuMembershipCardActivity activity;

    private CardSyncTask(MenuMembershipCardActivity activity) {
		super();
		this.activity = activity;
	}

    /**
     * The listener argument is not used; this constructor only delegates to the private one.
     */
    public CardSyncTask(MenuMembershipCardActivity activity, MembershipCloseListener ignored) {
		this(activity);
	}

    /**
     * params[0] is checked as a user id offline and saved as user extra info online; the result is
     * false only offline with a null or empty id.
     */
    protected Boolean loadCardInfo(String... params) {
        boolean result = false;
        if (!MenuMembershipCardActivity.isNetworkAvailable(activity)) { // no network;

            // local cache
            String uid = params[0];
            if (uid != null && !"".equals(uid)) {
                // 获取缓存数据
                MenuMembershipCardActivity.setCachedCard(activity, MenuMembershipCardActivity.getCardDb(activity).loadMembershipCard(String.valueOf(MenuMembershipCardActivity.getCardLevel(activity))));
                // setInfo
                MenuMembershipCardActivity.getMemberCard(activity).setRemark(MenuMembershipCardActivity.getCachedCard(activity).getRemark());
                MenuMembershipCardActivity.getMemberCard(activity).setAddress(MenuMembershipCardActivity.getCachedCard(activity).getAddress());
                MenuMembershipCardActivity.getMemberCard(activity).setExpressNo(MenuMembershipCardActivity.getCachedCard(activity).getExpressNo());
                result = true;
            }

        } else { // network is available
            // cache to DB
            MenuMembershipCardActivity.getCardDb(activity).saveUserExtraInfo(AppUtils.currentUser.getUserId(), 0, params[0]);
            MenuMembershipCardActivity.getCardDb(activity).saveMembershipCard(MenuMembershipCardActivity.getMemberCard(activity).getOrderState(), MenuMembershipCardActivity.getMemberCard(activity).getAddress(), MenuMembershipCardActivity.getMemberCard(activity).getReceiverPhone(), MenuMembershipCardActivity.getMemberCard(activity).getCreateTime(), MenuMembershipCardActivity.getMemberCard(activity).getRemark(), MenuMembershipCardActivity.getMemberCard(activity).getRefundState());
            result = true;
        }

        return result;
    }

    protected void handleCardResult(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            MenuMembershipCardActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
            // inition the field
            MenuMembershipCardActivity.callFillCardInfo(activity);
        } else {
            // The placeholder is chosen from the network state when this runs, not from the state
            // seen by the background work.
            MenuMembershipCardActivity.getContentLayout(activity).setBackgroundResource(MenuMembershipCardActivity.isNetworkAvailable(activity) ? R.drawable.no_data : R.drawable.no_net);
        }
        // Progress is dismissed on both outcomes.
        AppUtils.dismissProgress();

    }

    @Override
    protected Boolean doInBackground(String... params) {
        return loadCardInfo(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleCardResult(result);
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground, so the cached card is never left over
        // from an earlier run when the work starts.
        MenuMembershipCardActivity.setCachedCard(activity, new OrderInfo());
        super.onPreExecute();
    }
}
