/*
 * Opens the gift order list for a result with request code 1. It adds the orderState extra
 * "notcom", which the plain gift-order listener leaves out.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.GiftOrderListActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * 待处理的礼品订单的按钮点击监听器
 *
 *
 */
public class PendingGiftOrderClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public PendingGiftOrderClickListener(MyselfFragment myselfFragment) {
        fragment = myselfFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyselfFragment.getFragmentActivity(fragment), GiftOrderListActivity.class);
        intent.putExtra("orderState", "notcom");
        fragment.startActivityForResult(intent,
                1);

    }

}
