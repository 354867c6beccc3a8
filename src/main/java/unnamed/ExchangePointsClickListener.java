/*
 * Validates the typed point amount before exchanging points for credits, then asks for
 * confirmation. Checks run in order and stop at the first failure: network, empty text, inner
 * spaces, decimal point, bound account, balance. When all pass, a dialog quotes the typed amount
 * and the result computed by PointsTextWatcher, and ExchangePointsConfirmListener starts the swap.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

//哇点兑换积分的"兑换"按钮事件
public class ExchangePointsClickListener implements View.OnClickListener {

    final CreditSwapsActivity activity;

    public ExchangePointsClickListener(CreditSwapsActivity creditSwapsActivity) {
        this.activity = creditSwapsActivity;
    }

    @Override
    public void onClick(View v) {

        if (!NetworkUtils.isNetworkAvailable(CreditSwapsActivity.getSelf(activity))) {
            AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "无网络，请检查设备网络状况");
        } else {
            // 检查一下输入值是合规
            CreditSwapsActivity.setLastUseMany(activity,
                    CreditSwapsActivity.getUseMuchInput(activity).getText().toString().trim());
            // 如果输入的哇点数是空 者不允许
            if (CreditSwapsActivity.getLastUseMany(activity).equals("")) {
                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "哇点数量不能为空");
                // 如果包含了空格，也不允许
            } else if (CreditSwapsActivity.getLastUseMany(activity).contains(" ")) {
                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "哇点数量不能包含空格");
                // 小数不允许
            } else if (CreditSwapsActivity.getLastUseMany(activity).contains(".")) {
                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "哇点数量不能为小数");
            } else if (CreditSwapsActivity.isBound(activity)) {

                // Parsed from the input view again rather than from the stored value; both hold
                // the same trimmed text.
                final long amount = Long.valueOf(CreditSwapsActivity.getUseMuchInput(activity).getText().toString().trim());

                // Compared with the number shown in the second credit view; for example 120 typed
                // against a shown 100 is refused with a toast.
                if ((amount > Integer.valueOf(CreditSwapsActivity.getCreditNumTwoView(activity).getText().toString()))
                        && amount > 0) {
                    AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "您的w哇点不足，请重新输入哇点数！");

                } else {

                    new DialogFactoryImpl().createDialog(
                    		CreditSwapsActivity.getSelf(activity),
                            "您将用" + CreditSwapsActivity.getLastUseMany(activity) + "哇点兑换"
                                    + CreditSwapsActivity.getLastUseMuch(activity) + "积分，您确定兑换吗？",
                            new ExchangePointsConfirmListener(this)).show();

                }
            }

            else {

                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "您尚未绑定哇点账号，请先绑定哇点账号");
            }
        }
    }

}
