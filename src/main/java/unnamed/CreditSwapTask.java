/*
 * Background task that asks the shop server to swap credits and then refreshes the credit display.
 * execute takes two strings: the swap type first and the amount second. The server message is
 * stored on the CreditSwapsActivity as the last query and shown as a toast when the task ends. On
 * success a new CreditInfoTask reloads the balance.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditSwapTask extends AsyncTask {
    final CreditSwapsActivity activity;
    /**
     * Context for the progress dialog shown in onPreExecute; it may differ from the
     * CreditSwapsActivity held above.
     */
    private Activity parentActivity = null;
    
    public CreditSwapTask(CreditSwapsActivity activity, Activity parentActivity) {
        super();
        this.activity = activity;
        this.parentActivity = parentActivity;
    }
    
    protected Boolean swapCredits(String... args) {
        Boolean result = false;
        String targetOperator = args[0];
        String targetAmount = args[1];
        String url = UrlBuilder.buildShopUrl("creditsSwap", "uid",
                CreditSwapsActivity.getUserInfo(this.activity).getUserId(), "swapval", targetAmount,
                "type", targetOperator);
        try {
            String htmlResponse = AppUtils.httpGet(url);
            // A null response is treated as a timeout: the stored message becomes a fixed
            // network-failure text and the result stays false.
            if (htmlResponse != null) {
                JSONObject response = new JSONObject(htmlResponse);
                int code = response.getInt("code");
                CreditSwapsActivity.setLastQuery(this.activity, response.getString("message"));
                // Code 100 means success; 101, any other code, and a JSON or network exception all
                // leave false.
                if (code == 100) {
                    result = true;
                } else if (code == 101) {
                    result = false;
                }
            } else {
                CreditSwapsActivity.setLastQuery(this.activity, "网络超时兑换失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    protected void onSwapResult(Boolean success) {
        AppUtils.dismissProgress();
        if (success) {
            AppUtils.showToast(CreditSwapsActivity.getSelf(this.activity),
                    CreditSwapsActivity.getLastQuery(this.activity));
            CreditInfoTask task = new CreditInfoTask(this.activity);
            task.execute();
        } else {
            AppUtils.showToast(CreditSwapsActivity.getSelf(this.activity),
                    CreditSwapsActivity.getLastQuery(this.activity));
        }
        super.onPostExecute(success);
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        // AsyncTask hands over the raw Object[] params, which are copied into a String[] so
        // swapCredits can index them. Callers must pass at least two strings.
        return this.swapCredits(java.util.Arrays.copyOf(params, params.length, String[].class));
    }
    
    @Override
    protected void onPostExecute(Object result) {
        this.onSwapResult((Boolean) result);
    }
    
    @Override
    protected void onPreExecute() {
        AppUtils.showProgress(parentActivity);
        super.onPreExecute();
    }
}
