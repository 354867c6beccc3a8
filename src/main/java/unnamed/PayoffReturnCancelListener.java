/*
 * Closes the return dialog of the refund screen without sending anything, by cancelling the dialog
 * the activity holds.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.PayoffReturnActivity;

public class PayoffReturnCancelListener
	implements android.view.View.OnClickListener {

	final PayoffReturnActivity activity;

    public PayoffReturnCancelListener(PayoffReturnActivity payoffreturnactivity) {
        this.activity = payoffreturnactivity;
    }

    @Override
    public void onClick(View view) {
        PayoffReturnActivity.getDialog(this.activity).cancel();
    }
}
