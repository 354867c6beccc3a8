/*
 * Background task for the first bind step. It shows a progress indicator, then sends the bind
 * request for the given number and the current user's id off the main thread. Finally it dismisses
 * the indicator and hands the raw response to the activity's onSendCodeResult.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.BindPhone1;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class BindPhoneTask extends AsyncTask<String, Void, String> {
    final BindPhone1 phone;
    
    BindPhoneTask(BindPhone1 phone) {
        this.phone = phone;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestBindPhone(params);
    }

    protected String requestBindPhone(String... params) {
        // Only params[0] is read; the submit listener passes the trimmed phone number there.
        String url = UrlBuilder.buildShopUrl("bindPhoneOne", 
                "number", params[0],
                "uid", AppUtils.currentUser.getUserId());
        // Stays null when the request throws, and the activity then receives that null.
        String result = null;
        try {
            result = AppUtils.httpGet(url);
            DebugLog.logVerbose(BindPhone1.getTag(phone), result);
        } catch (ClientProtocolException cpe) {
            cpe.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        AppUtils.showProgress(phone);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        onBindResult(result);
    }

    protected void onBindResult(String result) {
        super.onPostExecute(result);
        AppUtils.dismissProgress();
        phone.onSendCodeResult(result);
    }
}
