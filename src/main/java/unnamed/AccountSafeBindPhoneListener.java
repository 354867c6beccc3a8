/*
 * Click handler that opens BindPhone1 from the account safety screen. It tags the intent with
 * fromMyselfFragment=yes and starts it for a result under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.BindPhone1;

public class AccountSafeBindPhoneListener implements View.OnClickListener {

	final AccountSafeActivity activity;

	public AccountSafeBindPhoneListener(AccountSafeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The intent's context is the static AccountSafeActivity.currentInstance, but the launch
		// goes through the stored activity.
		Intent intent = new Intent(AccountSafeActivity.currentInstance,
				BindPhone1.class);
		intent.putExtra("fromMyselfFragment", "yes");
		activity.startActivityForResult(intent, 3);

	}

}
