/*
 * Applies the choice made in a list dialog by showing the picked shop name in the shop field and
 * storing its index on the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.brivovo.wanshida.activity.PayoffActivity;

public class PayoffTypeSelectListener
	implements android.content.DialogInterface.OnClickListener {

	final PayoffActivity activity;

    public PayoffTypeSelectListener(PayoffActivity payoffactivity) {
        this.activity = payoffactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // i indexes shopNames, so the dialog must list its items in that array's order.
        PayoffActivity.getShopInputText(this.activity).setText(this.activity.shopNames[i]);
        PayoffActivity.setSelectedShopIndex(this.activity, i);
    }
}
