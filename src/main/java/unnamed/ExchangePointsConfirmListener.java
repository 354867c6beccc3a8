/*
 * Runs when the point exchange dialog is confirmed; it starts a CreditSwapTask on the owner's
 * activity with the code "10" and the stored point amount.
 */
package unnamed;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

class ExchangePointsConfirmListener implements ConfirmCallback {

    final ExchangePointsClickListener owner;

    ExchangePointsConfirmListener(ExchangePointsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        new CreditSwapTask(this.owner.activity, this.owner.activity).execute(
                "10", CreditSwapsActivity.getLastUseMany(owner.activity));

    }

}
