/*
 * Runnable that posts the uid and new password to the findMyPasswordThree endpoint and reports to
 * the submit handler of GetBackPassword3 with message 1 (success) or 2 (failure).
 */
package unnamed;

import com.brivovo.wanshida.activity.GetBackPassword3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PasswordResetRunnable implements Runnable {
    
    final GetBackPassword3 activity;
    public PasswordResetRunnable(GetBackPassword3 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        String url = UrlBuilder.buildShopUrl("findMyPasswordThree");
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("uid", GetBackPassword3.getUserId(this.activity)));
        // The password is sent as the digest Md5Util.md5 returns with 32 as its second argument,
        // not as the typed text.
        nvps.add(new BasicNameValuePair("newPassword", Md5Util.md5(GetBackPassword3.getPassword(this.activity), 32)));
        try {
            String htmlContent = AppUtils.httpPost(url, nvps);
            // Success is judged by the raw response text containing "code":100; a null response or
            // any other code reports failure.
            if (htmlContent != null && htmlContent.contains("\"code\":100")) {
                // reset password succ
                GetBackPassword3.getSubmitHelper(this.activity).sendEmptyMessage(1);
            } else {
                // reset password failed
                GetBackPassword3.getSubmitHelper(this.activity).sendEmptyMessage(2);
            }
        } catch (IOException e) {
            e.printStackTrace();
            GetBackPassword3.getSubmitHelper(this.activity).sendEmptyMessage(2);
        }
    }
}
