/*
 * Click handler that closes the credit-swap screen by calling finish on the activity passed in at
 * construction.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.CreditSwapsActivity;

//关闭按钮的事件
public class CreditSwapsCloseListener implements View.OnClickListener {

    final CreditSwapsActivity activity;

    public CreditSwapsCloseListener(CreditSwapsActivity creditSwapsActivity) {
        this.activity = creditSwapsActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
