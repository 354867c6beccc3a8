/*
 * Opens the bind-account screen when the bind button is clicked, building the Intent from the
 * static AccountSafeActivity.currentInstance but starting it through the activity given to the
 * constructor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.AccountSafeActivity;
import com.brivovo.wanshida.activity.BindWooAccountActivity;

/**
 * 绑定按钮被点击事件处理器
 *
 */
public class AccountSafeBindClickListener implements View.OnClickListener{
	
	final AccountSafeActivity activity;

	public AccountSafeBindClickListener(AccountSafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(AccountSafeActivity.currentInstance, BindWooAccountActivity.class);
		activity.startActivity(intent);
	}

}
