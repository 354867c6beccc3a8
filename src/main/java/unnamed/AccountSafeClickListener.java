/*
 * Starts the account-safety screen from the profile fragment on click, with request code 6. That
 * code comes back to the fragment's result callback when the screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * 账户安全的按钮点击监听器
 *
 *
 */
public class AccountSafeClickListener implements View.OnClickListener {
	final MyselfFragment fragment;

	public AccountSafeClickListener(MyselfFragment myselfFragment) {
		fragment = myselfFragment;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(MyselfFragment.getFragmentActivity(fragment), AccountSafeActivity.class);
		fragment.startActivityForResult(intent, 6);
	}

}
