/*
 * Turns code-request outcomes into toasts on the second bind step: what 1 carries the server
 * response, and what 2 means the request threw.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.BindPhone2;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneHandler extends Handler {
    final BindPhone2 phone;
    
    public BindPhoneHandler(BindPhone2 phone) {
        this.phone = phone;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            String result = (String) msg.obj;
            if (result != null) {
                // A plain substring check treats any response containing "code":100 as sent.
                // Otherwise the server's message field is shown if present, and unparsable text
                // shows nothing.
                if (result.contains("\"code\":100")) {
                    AppUtils.showToast(phone, "验证码已发送");
                } else {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (!json.isNull("message"))
                            AppUtils.showToast(phone, json.getString("message"));
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            } else {
                // A null response counts as a failed send, the same as what 2.
                AppUtils.showToast(phone, "验证码发送失败");
            }
        } else if (msg.what == 2) {
            AppUtils.showToast(phone, "验证码发送失败");
        }
    }
}
