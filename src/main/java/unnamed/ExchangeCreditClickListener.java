/*
 * Validates the typed credit amount before exchanging credits for points, then asks for
 * confirmation. Checks run in order and stop at the first failure: network, empty text, inner
 * spaces, decimal point, bound account, balance. Only when all pass does a dialog quote the typed
 * amount and the computed result; ExchangeCreditConfirmListener then starts the swap.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

//积分兑换哇点的"兑换"按钮事件
public class ExchangeCreditClickListener implements View.OnClickListener {

    final CreditSwapsActivity activity;

    public ExchangeCreditClickListener(CreditSwapsActivity creditSwapsActivity) {
        this.activity = creditSwapsActivity;
    }

    @Override
    public void onClick(View v) {

        if (!NetworkUtils.isNetworkAvailable(CreditSwapsActivity.getSelf(activity))) {
            AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "无网络，请检查设备网络状况");
        } else {
            // 检查一下输入值是合规
            CreditSwapsActivity.setUseManyValue(activity,
                    CreditSwapsActivity.getUseManyInput(activity).getText().toString().trim());
            // 如果数量是空 者不允许
            if (CreditSwapsActivity.getUseManyValue(activity).equals("")) {
                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "积分数量不能为空");
                // 如果包含了空格，也不允许
            } else if (CreditSwapsActivity.getUseManyValue(activity).contains(" ")) {
                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "积分数量不能包含空格");
                // 小数不允许
            } else if (CreditSwapsActivity.getUseManyValue(activity).contains(".")) {
                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "积分数量不能为小数");
            } else if (CreditSwapsActivity.isBound(activity)) {
                final long amount = Long.valueOf(CreditSwapsActivity.getUseManyValue(activity));

                // The balance is the number shown in the first credit view; for example 500 typed
                // against a shown 300 is refused with a toast.
                if ((amount > Integer.valueOf(CreditSwapsActivity.getCreditNumOneView(activity).getText().toString()))
                        && amount > 0) {
                    AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "您的积分不足，请重新输入积分数！");

                } else {

                    new DialogFactoryImpl().createDialog(
                    		CreditSwapsActivity.getSelf(activity),
                            "您将用" + CreditSwapsActivity.getUseManyValue(activity) + "积分兑换"
                                    + CreditSwapsActivity.getUseMuchValue(activity) + "哇点，您确定兑换吗？",
                            new ExchangeCreditConfirmListener(this)).show();
                }
            }

            else {

                AppUtils.showToast(CreditSwapsActivity.getSelf(activity), "您尚未绑定哇点账号，请先绑定哇点账号");
            }
        }
    }

}
