/*
 * Runnable that requests the stored getback URL of GetBackPassword2 again to resend a code,
 * records any uid in the reply, and reports to the activity's requester handler with message 3
 * (sent) or 4 (failed).
 */
package unnamed;

import com.brivovo.wanshida.activity.GetBackPassword2;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchUidRunnable implements Runnable {
    final GetBackPassword2 activity;
    public FetchUidRunnable(GetBackPassword2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
       try {
           String html = AppUtils.httpGet(GetBackPassword2.getGetbackUrl(this.activity));
           // Success is detected by the raw text containing "code":100 before any JSON parsing; a
           // missing data object or uid still reports success.
           if (html != null && html.contains("\"code\":100")) {
               JSONObject json = new JSONObject(html);
               if (!json.isNull("data")) {
                   JSONObject data = json.getJSONObject("data");
                   if (!data.isNull("uid")) {
                       GetBackPassword2.setUserId(this.activity, data.getString("uid"));
                   }
               }
               GetBackPassword2.getRequester(this.activity).sendEmptyMessage(3);
           } else {
               //send failed
               GetBackPassword2.getRequester(this.activity).sendEmptyMessage(4);
           }
           return;
       } catch (ClientProtocolException e) {
           e.printStackTrace();
       } catch (IOException e) {
           e.printStackTrace();
       } catch (JSONException e) {
           e.printStackTrace();
       }
       // Reached only after an exception, so any network or parse error reports failure.
       GetBackPassword2.getRequester(this.activity).sendEmptyMessage(4);
    }
}
