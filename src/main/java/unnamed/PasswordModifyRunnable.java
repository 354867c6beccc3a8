/*
 * Sends a password-change request with blocking network I/O, so it must run off the UI thread. It
 * reports back only through the activity's password handler: message 1 on success, message 2 with
 * a text on failure. The old and new passwords are read from the activity, hashed with Md5Util,
 * and posted together with the shop id and user id.
 */
package unnamed;

import com.brivovo.wanshida.activity.ChangePasswordActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordModifyRunnable implements Runnable {
    final ChangePasswordActivity activity;

    public PasswordModifyRunnable(ChangePasswordActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        String url = AppConfig.baseUrl + "passwordModify";// 拼接Url和接口名称
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        BasicNameValuePair shopid = new BasicNameValuePair("shopid",
                AppConfig.shopId);
        // Requires a logged-in AppUtils.currentUser, since its user id is read before any request
        // is made.
        BasicNameValuePair uid = new BasicNameValuePair("uid",
                AppUtils.currentUser.getUserId());
        BasicNameValuePair password = new BasicNameValuePair("oldPassword",
                Md5Util.md5(ChangePasswordActivity.getOldPwd(activity), 32));
        BasicNameValuePair newPassword = new BasicNameValuePair("newPassword",
                Md5Util.md5(ChangePasswordActivity.getNewPwd(activity), 32));
        params.add(shopid);
        params.add(uid);
        params.add(password);
        params.add(newPassword);// 把参数封装到集合中
        try {
            String JString = AppUtils.httpPost(url, params);// 调用httpPost 把url和参数传入
            if (JString != null) {
                // Success is a plain substring test, so the response must contain "code":100 with
                // no space after the colon; any other text goes to the message parse.
                if (JString.contains("\"code\":100")) {
                    ChangePasswordActivity.getPasswordHelper(activity).sendEmptyMessage(1);
                } else {
                    JSONObject json;
                    try {
                        json = new JSONObject(JString);
                        // If the message is missing or null, nothing is sent to the handler.
                        if (!json.isNull("message")) {
                            String mess = json.getString("message");
                            ChangePasswordActivity.getPasswordHelper(activity).obtainMessage(2, mess).sendToTarget();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } else {
                // A null response and an IOException both report the same fixed failure text.
                ChangePasswordActivity.getPasswordHelper(activity).obtainMessage(2, "修改密码失败").sendToTarget();
            }

        } catch (IOException e) {
            e.printStackTrace();
            ChangePasswordActivity.getPasswordHelper(activity).obtainMessage(2, "修改密码失败").sendToTarget();
        }
    }
}
