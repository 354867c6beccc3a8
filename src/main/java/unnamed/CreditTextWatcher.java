/*
 * Recomputes the exchanged amount while the credit field is edited. onTextChanged stores the raw
 * text in the activity; afterTextChanged reads it back, converts it with the width and height rate
 * held in the credit account, and shows the result in the first result view.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

//积分兑换哇点数计算事件
public class CreditTextWatcher implements TextWatcher {

    final CreditSwapsActivity activity;

    public CreditTextWatcher(CreditSwapsActivity creditSwapsActivity) {
        this.activity = creditSwapsActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入后提供换算信息
        DebugLog.logInfo("TAG", CreditSwapsActivity.getUseManyInput(activity).getText().toString());

        // 在没有数据的时候不计算
        if (CreditSwapsActivity.getCreditAccount(activity) == null
                || CreditSwapsActivity.getCreditAccount(activity).getHeight() == 0
                || CreditSwapsActivity.getCreditAccount(activity).getCreateTime() == 0) {

        } else {
            // 简单的换算，直接使用Long型计算
            if (CreditSwapsActivity.getUseManyText(activity).length() > 0) {
                // Long arithmetic with multiplication first: input 25, width 3, height 10 gives 75
                // / 10 = 7, where dividing first would give 2 * 3 = 6.
                CreditSwapsActivity.setUseMuchValue(
                        activity,
                        String.valueOf((Long.valueOf(
                                CreditSwapsActivity.getUseManyText(activity).toString()).longValue()
                                * CreditSwapsActivity.getCreditAccount(activity).getWidth() / CreditSwapsActivity
                                .getCreditAccount(activity).getHeight())));
                // 确保总有值显示
                if (CreditSwapsActivity.getUseMuchValue(activity) == null
                        && "".equals(CreditSwapsActivity.getUseMuchValue(activity)))
                    CreditSwapsActivity.setUseMuchValue(activity, "0");

                CreditSwapsActivity.getWooNumOneView(activity).setText(CreditSwapsActivity.getUseMuchValue(activity));
            } else {
                // An empty field shows 0 rather than the last computed value.
                CreditSwapsActivity.getWooNumOneView(activity).setText("0");
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CreditSwapsActivity.setUseManyText(activity, s);
    }

}
