/*
 * Opens the gift order list from the profile fragment on click and expects no result. Unlike the
 * pending-order listener, it adds no orderState extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.GiftOrderListActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * 全部礼品订单的按钮点击监听器
 *
 *
 */
public class AllGiftOrderClickListener implements View.OnClickListener {
	final MyselfFragment fragment;

	public AllGiftOrderClickListener(MyselfFragment myselfFragment) {
		fragment = myselfFragment;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(MyselfFragment.getFragmentActivity(fragment), GiftOrderListActivity.class);
		fragment.startActivity(intent);

	}

}
