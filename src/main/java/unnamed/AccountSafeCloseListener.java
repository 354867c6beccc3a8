/*
 * Click handler that closes the account-safety screen it was built with by calling finish on that
 * activity when the view is tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.AccountSafeActivity;

//关闭按钮事件
public class AccountSafeCloseListener implements View.OnClickListener {

    final AccountSafeActivity activity;

    public AccountSafeCloseListener(AccountSafeActivity accountSafeActivity) {
        this.activity = accountSafeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
