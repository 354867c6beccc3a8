/*
 * Click handler that opens BindWeiboActivity from the account-safety screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.BindWeiboActivity;

public class BindWeiboClickListener implements View.OnClickListener {
    final AccountSafeActivity activity;
    public BindWeiboClickListener(AccountSafeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The intent's context is the static AccountSafeActivity.currentInstance, not the held
        // activity, though the held activity is the one that starts it.
        Intent intent = new Intent(AccountSafeActivity.currentInstance, BindWeiboActivity.class);
        this.activity.startActivity(intent);
    }
}
