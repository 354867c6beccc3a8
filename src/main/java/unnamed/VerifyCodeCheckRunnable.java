/*
 * Runnable that checks the entered verification code with the findMyPasswordTwo endpoint and
 * reports to the requester handler of GetBackPassword2 with message 1 (valid) or 2 (invalid or
 * failed).
 */
package unnamed;

import com.brivovo.wanshida.activity.GetBackPassword2;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class VerifyCodeCheckRunnable implements Runnable {
    final GetBackPassword2 activity;
    public VerifyCodeCheckRunnable(GetBackPassword2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // The type is derived from the address text: text containing the phone wording gives 1 and
        // anything else gives 0, matching the selected types of the first screen.
        String type = GetBackPassword2.getAddress(this.activity).contains("手机") ? "1" : "0";
        // The code the user typed is read through getPhoneNumber and sent as keywords.
        String url = UrlBuilder.buildShopUrl("findMyPasswordTwo", "uid", GetBackPassword2.getUserId(this.activity),
                "keywords", GetBackPassword2.getPhoneNumber(this.activity), "type", type);
        try {
            String htmlContent = AppUtils.httpGet(url);
            if (htmlContent != null && htmlContent.contains("\"code\":100")) {
                //verified
                GetBackPassword2.getRequester(this.activity).sendEmptyMessage(1);
            } else {
                //invalid code
                GetBackPassword2.getRequester(this.activity).sendEmptyMessage(2);
            }
            return;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        GetBackPassword2.getRequester(this.activity).sendEmptyMessage(2);
    }
}
