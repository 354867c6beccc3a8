/*
 * First step of password recovery: sends a verification code to the email or phone entered on
 * GetBackPassword1 and, on success, opens GetBackPassword2. execute takes the input value as its
 * single string. doInBackground builds the findMyPasswordOne URL from that value and the selected
 * type, stores the URL on the activity and GETs it. onPostExecute dismisses the progress dialog
 * and then either launches the next screen with its extras or shows the server's message.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.brivovo.wanshida.activity.GetBackPassword1;
import com.brivovo.wanshida.activity.GetBackPassword2;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class SendVerifyCodeTask extends AsyncTask {
    final GetBackPassword1 activity;
    
    SendVerifyCodeTask(GetBackPassword1 activity) {
        super();
        this.activity = activity;
    }
    
    protected String requestVerifyCode(String... args) {
        String sms = args[0];
        String url = UrlBuilder.buildShopUrl("findMyPasswordOne", "type",
                String.valueOf(GetBackPassword1.getSelectedType(this.activity)), "number", sms);
        // The request URL is kept on the activity through setVerifyCode because it is passed on
        // later as the getbackPasswordUrl extra.
        GetBackPassword1.setVerifyCode(this.activity, url);
        try {
            return AppUtils.httpGet(GetBackPassword1.getVerifyCode(this.activity));
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any network exception returns null, which handleVerifyResponse reports as a send
        // failure.
        return null;
    }
    
    protected void handleVerifyResponse(String htmlContent) {
        super.onPostExecute(htmlContent);
        AppUtils.dismissProgress();
        if (htmlContent != null) {
            // A reply containing "code":100 counts as sent; a uid in its data object is stored
            // through setNewPassword and forwarded as the userid extra.
            if (htmlContent.contains("\"code\":100")) {
                try {
                    JSONObject json = new JSONObject(htmlContent);
                    if (!json.isNull("data")) {
                        JSONObject data = json.getJSONObject("data");
                        if (!data.isNull("uid")) {
                            GetBackPassword1.setNewPassword(this.activity, data.getString("uid"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppUtils.showToast(this.activity, "验证码已发送");
                Intent intent = new Intent(this.activity, GetBackPassword2.class);
                // Type 0 builds an email address line and any other type builds a phone line; the
                // text goes to the next screen as the address extra.
                if (GetBackPassword1.getSelectedType(this.activity) == 0) {
                    intent.putExtra("address", "您的邮箱是" + GetBackPassword1.getInputValue(this.activity));
                } else {
                    intent.putExtra("address", "您的手机号是" + GetBackPassword1.getInputValue(this.activity));
                }
                intent.putExtra("keywordsID", GetBackPassword1.getAccount(this.activity));
                intent.putExtra("getbackPasswordUrl", GetBackPassword1.getVerifyCode(this.activity));
                intent.putExtra("userid", GetBackPassword1.getNewPassword(this.activity));
                this.activity.startActivityForResult(intent, 1);
            } else {
                // For any other code the server's message is shown if present; text that fails to
                // parse shows nothing.
                try {
                    JSONObject json = new JSONObject(htmlContent);
                    if (!json.isNull("message")) {
                        AppUtils.showToast(this.activity, json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            AppUtils.showToast(this.activity, "验证码发送失败");
        }
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        return this.requestVerifyCode((String []) params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        this.handleVerifyResponse((String) result);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(this.activity);
    }
}
