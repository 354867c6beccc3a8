/*
 * Background task that fetches the user's credit info from the shop server and writes it into a
 * CreditSwapsActivity. onPreExecute shows a progress dialog, and doInBackground runs fetchCredits
 * on a worker thread. onPostExecute passes the Boolean to showCreditResult on the UI thread, which
 * dismisses the dialog and fills the two credit views. All results are stored on the activity
 * through its static accessors; this task keeps no state of its own.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class CreditInfoTask extends AsyncTask {
    final CreditSwapsActivity activity;

    public CreditInfoTask(CreditSwapsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Builds the creditsWooInfo URL with the user's id, GETs it and parses it into a
     * CreditsResponse. The credit account and last message are stored on the activity before the
     * code is checked, so they are set even when the server reports failure.
     */
    protected Boolean fetchCredits(Object... params) {
        Boolean result = false;
        String url = UrlBuilder.buildShopUrl("creditsWooInfo", "uid",
                CreditSwapsActivity.getUserInfo(this.activity).getUserId());
        try {
            String htmlContent = AppUtils.httpGet(url);
            CreditsResponse response = new CreditsResponse(htmlContent);
            CreditSwapsActivity.setCreditAccount(this.activity, response.getCredits());
            int code = response.getCode();
            CreditSwapsActivity.setLastQuery(this.activity, response.getMessage());
            // Only code 100 counts as success; any other code, or a network exception caught
            // below, leaves the result false.
            if (code == 100) {
                result = true;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void showCreditResult(Boolean success) {
        AppUtils.dismissProgress();
        if (success) {
            DebugLog.logDebug("CreditSwapsActivity", "获取哇点信息成功");
            CreditSwapsActivity.getCreditNumOneView(this.activity).setText(
                    String.valueOf(CreditSwapsActivity.getCreditAccount(this.activity).getCreateTime()));
            CreditSwapsActivity.getCreditNumTwoView(this.activity).setText(
                    String.valueOf(CreditSwapsActivity.getCreditAccount(this.activity).getStartTime()));
        } else {
            DebugLog.logDebug("CreditSwapsActivity", "获取哇点信息失败");
            CreditSwapsActivity.getCreditNumOneView(this.activity).setText(
                    String.valueOf(CreditSwapsActivity.getCreditAccount(this.activity).getCreateTime()));
            CreditSwapsActivity.getCreditNumTwoView(this.activity).setText(
                    String.valueOf(CreditSwapsActivity.getCreditAccount(this.activity).getStartTime()));
        }
        super.onPostExecute(success);
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        return this.fetchCredits(params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        this.showCreditResult((Boolean) result);
    }
    
    @Override
    protected void onPreExecute() {
        AppUtils.showProgress(CreditSwapsActivity.getSelf(this.activity));
        super.onPreExecute();
    }
}
