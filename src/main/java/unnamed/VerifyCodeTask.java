/*
 * Background task for the second bind step. It shows a progress indicator, then sends the entered
 * code with the current user's id off the main thread. Finally it dismisses the indicator and
 * passes the raw response to the activity's onSmsResult.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.BindPhone2;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class VerifyCodeTask extends AsyncTask<String, Void, String> {
    final BindPhone2 phone;
    
    VerifyCodeTask(BindPhone2 phone) {
        this.phone = phone;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestBindCode(params);
    }

    protected String requestBindCode(String... params) {
        // Only the first parameter is read; the verify listener passes the trimmed code there.
        String code = params[0];
        String url = UrlBuilder.buildShopUrl("bindPhoneTwo", 
                "uid", AppUtils.currentUser.getUserId(), "keywords", code);
        // Stays null when the request throws, and that null is what onSmsResult receives.
        String result = null;
        try {
            result = AppUtils.httpGet(url);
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
        onBindCodeResult(result);
    }

    protected void onBindCodeResult(String result) {
        super.onPostExecute(result);
        AppUtils.dismissProgress();
        phone.onSmsResult(result);
    }
}
