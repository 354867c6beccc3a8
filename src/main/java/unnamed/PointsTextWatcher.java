/*
 * Recomputes the exchanged amount while the point field is edited. onTextChanged stores the raw
 * text in the activity; afterTextChanged reads it back, converts it with the inverse of the rate
 * CreditTextWatcher uses, and shows the result in the second result view.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

//哇点兑换积分数计算事件
public class PointsTextWatcher implements TextWatcher {

    final CreditSwapsActivity activity;

    public PointsTextWatcher(CreditSwapsActivity creditSwapsActivity) {
        this.activity = creditSwapsActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入后提供换算信息
        DebugLog.logInfo("TAG", CreditSwapsActivity.getUseMuchInput(activity).getText().toString());

        // 在没有数据的时候不计算
        if (CreditSwapsActivity.getCreditAccount(activity) == null
                || CreditSwapsActivity.getCreditAccount(activity).getWidth() == 0
                || CreditSwapsActivity.getCreditAccount(activity).getCreateTime() == 0) {

        } else {
            if (CreditSwapsActivity.getUseMuchText(activity).length() > 0) {
                // Computed in double as input times height over width, times 0.9, then cut to a
                // whole number: input 7, height 4, width 2 gives 28 / 2 = 14, times 0.9 = 12.6,
                // shown as 12.
                CreditSwapsActivity
                        .setLastUseMuch(
                                activity,
                                String.valueOf((new Double(
                                        Double.valueOf(
                                                CreditSwapsActivity.getUseMuchText(activity).toString()).doubleValue()
                                                * CreditSwapsActivity.getCreditAccount(activity).getHeight()
                                                / CreditSwapsActivity.getCreditAccount(activity).getWidth() * 0.9))
                                        .longValue()));
                // 确保总有值显示
                if (CreditSwapsActivity.getLastUseMuch(activity) == null
                        && "".equals(CreditSwapsActivity.getLastUseMuch(activity)))
                    CreditSwapsActivity.setLastUseMuch(activity, "0");

                CreditSwapsActivity.getWooNumTwoView(activity).setText(CreditSwapsActivity.getLastUseMuch(activity));
            } else {
                // An empty field shows 0 rather than the last computed value.
                CreditSwapsActivity.getWooNumTwoView(activity).setText("0");
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CreditSwapsActivity.setUseMuchText(activity, s);
    }

}
