/*
 * Handles a tap on the credit exchange row of the profile fragment. It reads the stored credit and
 * woo counts and checks the network. It then either opens the swap screen or reveals the exchange
 * flag text. The row is made unclickable at the start and made clickable again on both exit paths.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.CreditSwapsActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * Click listener for the credit swap row. Opens the swap screen when both credits and woo
 * are positive; otherwise the exchange flag view is shown. Without network a toast is
 * shown instead.
 */
public class CreditSwapClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public CreditSwapClickListener(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MyselfFragment.getIntegralExchangeLayout(fragment).setClickable(false);

        int pCredits = PreferenceHelper.getCredits(MyselfFragment
                .getFragmentActivity(fragment));
        int pWoo = PreferenceHelper.getWoo(MyselfFragment
                .getFragmentActivity(fragment));

        System.out.println("pCredits = " + pCredits + "pWoo = " + pWoo);

        if (!NetworkUtils.isNetworkAvailable(MyselfFragment
                .getFragmentActivity(fragment))) {
            AppUtils.showToast(
                    MyselfFragment.getParentActivity(fragment),
                    "无网络，请检查设备网络状况");
            // Clickable has to be restored before this early return, or the row would stay
            // disabled after a network failure.
            MyselfFragment.getIntegralExchangeLayout(fragment).setClickable(true);
            return;
        }

        // Both counts must be above zero. For example, 50 credits with 0 woo reveals the flag text
        // instead of opening the swap screen.
        if (pCredits > 0 && pWoo > 0) {
            Intent swapIntent = new Intent();
            swapIntent.setClass(MyselfFragment
                    .getFragmentActivity(fragment), CreditSwapsActivity.class);
            fragment.startActivity(swapIntent);
        } else {
            MyselfFragment.getExchangeFlagText(fragment).setVisibility(View.VISIBLE);
        }

        MyselfFragment.getIntegralExchangeLayout(fragment).setClickable(true);
    }
}
