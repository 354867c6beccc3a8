/*
 * Starts the points detail screen from the profile fragment on click, with request code 5. That
 * code reaches the fragment's result callback when the screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.IntegralDetailActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * 积分明细的按钮点击监听器
 *
 *
 */
public class IntegralDetailClickListener implements View.OnClickListener {
	final MyselfFragment fragment;

	public IntegralDetailClickListener(MyselfFragment myselfFragment) {
		fragment = myselfFragment;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(MyselfFragment.getFragmentActivity(fragment), IntegralDetailActivity.class);
		fragment.startActivityForResult(intent, 5);
	}

}
