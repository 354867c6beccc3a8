/*
 * Passes the click straight to the profile fragment's logout method without looking at the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * 注销的按钮点击监听器
 *
 *
 */
public class ReloadClickListener implements View.OnClickListener {
	final MyselfFragment fragment;

	public ReloadClickListener(MyselfFragment myselfFragment) {
		fragment = myselfFragment;
	}

	@Override
	public void onClick(View v) {
        fragment.logout();
	}

}
