/*
 * Handles the server reply to a reservation sent from the order result screen. On success it moves
 * to the completion screen; otherwise it shows a message.
 */
package unnamed;

import android.content.Intent;

import com.brivovo.wanshida.activity.PayoffOrderResultActivity;
import com.brivovo.wanshida.activity.ReservationCompleteActivity;

public class PayoffOrderReserveCallback
	implements ResponseListener {

	final PayoffOrderResultActivity activity;

    public PayoffOrderReserveCallback(
            PayoffOrderResultActivity payofforderresultactivity) {
        this.activity = payofforderresultactivity;
    }

    @Override
    public void onResponse(int i, String s) {
        // A status of 1 means a reply body arrived; any other status shows the failure toast
        // without reading s.
        if (i == 1) {
            // Success is judged by the body containing "code":100 as raw text, without parsing the
            // JSON first.
            if (s.contains("\"code\":100")) {
                String s1 = PayoffOrderResultActivity.parseOrderFormId(this.activity, s);
                AppUtils.showToast(PayoffOrderResultActivity.getInstance(), "\u63D0\u4EA4\u9884\u7EA6\u6210\u529F");
                Intent intent = new Intent(PayoffOrderResultActivity.getInstance(), ReservationCompleteActivity.class);
                intent.putExtra("reserve_id", s1);
                this.activity.startActivity(intent);
                // The result screen is finished so going back does not return to the submitted
                // form.
                this.activity.finish();
            } else {
                AppUtils.showMessageFromJson(s, PayoffOrderResultActivity.getInstance());
            }
        } else {
            AppUtils.showToast(PayoffOrderResultActivity.getInstance(), "\u63D0\u4EA4\u9884\u7EA6\u5931\u8D25");
        }
    }
}
