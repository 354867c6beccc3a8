/*
 * Sends a refund request. It closes the dialog, builds the createRefund URL from the current user,
 * order id, reason and contact number, and runs it in a RefundRequestTask.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.PayoffReturnActivity;

import java.net.URLEncoder;

public class PayoffReturnSubmitListener
	implements android.view.View.OnClickListener {

	final PayoffReturnActivity activity;
	final String contactNo;

    public PayoffReturnSubmitListener(PayoffReturnActivity payoffreturnactivity, String s) {
        this.activity = payoffreturnactivity;
        this.contactNo = s ;

    }

    @Override
    public void onClick(View view) {
        PayoffReturnActivity.getDialog(this.activity).cancel();
        // After the action name the array alternates keys and values; only the contact number is
        // URL-encoded here.
        String s = UrlBuilder.buildShopUrl(
        		new String[] { "createRefund", "uid", AppUtils.currentUser.getUserId(), "orderID", PayoffReturnActivity.getOrderId(this.activity), "return_reason", PayoffReturnActivity.getReasonText(this.activity), "contact_no",

                        URLEncoder.encode(contactNo)
                });
        (new RefundRequestTask(this.activity, s)).execute(new String[0]);
    }
}
