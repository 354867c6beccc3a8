/*
 * Requests a card update for a user id, then stores the parsed reply on the activity and in the
 * local store. onPreExecute shows progress, and doInBackground does the request and caching.
 * onPostExecute hides progress, toasts any message and re-enables the apply button. It also
 * refills the card view when the stored result code is 100.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.MenuMembershipCardActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class CardUpdateTask extends AsyncTask<String, Void, String> {

    final MenuMembershipCardActivity activity;

    public CardUpdateTask(MenuMembershipCardActivity activity) {
		super();
		this.activity = activity;
	}

	protected String updateCard(String... params) {
        // This stays empty when the request throws or the reply is empty, so no toast appears in
        // those cases.
        String result = "";
        String uid = params[0];
        try {
            String route = UrlBuilder.buildShopUrl("cardUp", "uid", uid).trim();
            String response = AppUtils.httpGet(route);
            // update memberCard info
            MenuMembershipCardActivity.setCardCache(activity, new MemberCardResponse(response));

            //update intergral for MsgReceiver broadcast use
            MenuMembershipCardActivity.setIntergral(activity, MenuMembershipCardActivity.getCardCache(activity).getResultCode());

            DebugLog.logVerbose(MenuMembershipCardActivity.getTag(activity), MenuMembershipCardActivity.getTag(activity) + "send updateCard  info " + response);
            // The parsed response and its result code are stored before this check, so they are
            // replaced even when the reply is empty.
            if (response != null && response.length() > 0) {
                result = MenuMembershipCardActivity.getCardCache(activity).getMessage();
                // update UI after response received
                MenuMembershipCardActivity.setMemberCard(activity, MenuMembershipCardActivity.getCardCache(activity).getCardInfo());
                // update cache db
                String info = "intergral=" + MenuMembershipCardActivity.getMemberCard(activity).getPayType() + ",cardLevel=" + MenuMembershipCardActivity.getMemberCard(activity).getOrderState() + ",cardNumber=" + MenuMembershipCardActivity.getMemberCard(activity).getOrderId();
                // With pay type 5, order state 2 and order id 88, the info string is
                // intergral=5,cardLevel=2,cardNumber=88; a non-empty receiver name appends
                // ,oldcardNumber=<name>.
                if(null != MenuMembershipCardActivity.getMemberCard(activity).getReceiverName() && !"".equals(MenuMembershipCardActivity.getMemberCard(activity).getReceiverName()))
                {
                    info += ",oldcardNumber=" + MenuMembershipCardActivity.getMemberCard(activity).getReceiverName();
                }
                MenuMembershipCardActivity.getCardDb(activity).saveUserExtraInfo(AppUtils.currentUser.getUserId(), 0, info);
            }
        } catch (ClientProtocolException cpe) {
            cpe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return result;
    }

    protected void handleUpdateResult(String result) {
        super.onPostExecute(result);
        AppUtils.dismissProgress();
        if (result != null && !"".equals(result)) {
            // prompt to user
            AppUtils.showOrUpdateToast(null, result, MenuMembershipCardActivity.getActivity(activity));
        }
        // Re-enables the button that CardUpdateClickListener disabled before starting this task,
        // whatever the outcome.
        MenuMembershipCardActivity.getApplyUpdateButton(activity).setClickable(true);
        //升级成功，则刷新界面
        if(MenuMembershipCardActivity.getIntergral(activity) == 100 ){
            MenuMembershipCardActivity.callFillCardInfo(activity);
        }

    }

    @Override
    protected String doInBackground(String... params) {
        return updateCard(params);
    }


    @Override
    protected void onPostExecute(String result) {
        handleUpdateResult(result);
    }

    @Override
    protected void onPreExecute() {
        AppUtils.showProgress(MenuMembershipCardActivity.getActivity(activity));
        super.onPreExecute();
    }
}
