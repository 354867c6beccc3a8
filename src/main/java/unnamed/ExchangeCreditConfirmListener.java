/*
 * Runs when the credit exchange dialog is confirmed; it starts a CreditSwapTask on the owner's
 * activity with the code "11" and the stored credit amount.
 */
package unnamed;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

class ExchangeCreditConfirmListener implements ConfirmCallback {

    final ExchangeCreditClickListener owner;

    ExchangeCreditConfirmListener(ExchangeCreditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        new CreditSwapTask(this.owner.activity, this.owner.activity).execute(
                "11", CreditSwapsActivity.getUseManyValue(owner.activity));
    }

}
