/*
 * Opens the change-password screen for a result with request code 4, so the reply arrives in the
 * account safety activity's onActivityResult with that code. The intent's context is the static
 * currentInstance, not the stored activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.ChangePasswordActivity;

public class ChangePasswordClickListener implements View.OnClickListener {

    final AccountSafeActivity activity;

    public ChangePasswordClickListener(AccountSafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View arg0) {
           Intent modify_password_intent = new Intent(AccountSafeActivity.currentInstance, ChangePasswordActivity.class);
           activity.startActivityForResult(modify_password_intent, 4);
    }
}
