/*
 * Opens the reservation list from the profile fragment on click, with no extras and no result
 * expected. It starts the same screen in the same way as ReservationClickListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MyselfFragment;
import com.brivovo.wanshida.activity.ReservationListActivity;

/**
 * 预约的按钮点击监听器
 *
 *
 */
public class ReservationListClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public ReservationListClickListener(MyselfFragment myselfFragment) {
        fragment = myselfFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyselfFragment.getFragmentActivity(fragment), ReservationListActivity.class);
        fragment.startActivity(intent);
    }

}
