/*
 * Handles the server reply to a verification-code request on the reservation screen. A reply with
 * code 100 confirms the send and starts the resend countdown; other replies show the server's
 * message, and a failed request shows a retry toast.
 */
package unnamed;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class AuthCodeCallback
        implements ResponseListener {

    public AuthCodeCallback(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    @Override
    public void onResponse(int status, String response) {
        // Status 1 is the only status treated as a received reply.
        if (status == 1) {
            if (response.contains("\"code\":100")) {
                AppUtils.showToast(MenuReserveActivity.getInstance(), "验证码已发送，请注意查收");
                MenuReserveActivity.startCountdownOf(activity);
            } else {
                AppUtils.showMessageFromJson(response, MenuReserveActivity.getInstance());
            }
        } else {
            AppUtils.showToast(MenuReserveActivity.getInstance(), "验证码获取失败，请重试");
            return;
        }
    }

    final MenuReserveActivity activity;
}
