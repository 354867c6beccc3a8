/*
 * Opens the integral detail screen for result with request code 4. The row is made unclickable
 * before the launch and clickable again right after. Both calls run in the same click handler,
 * before the new screen appears.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.IntegralDetailActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/** 积分明细 */
public class MyselfIntegralClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public MyselfIntegralClickListener(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyselfFragment.getIntegralDetailLayout(fragment).setClickable(false);
        Intent intent = new Intent(
                MyselfFragment.getFragmentActivity(fragment),
                IntegralDetailActivity.class);
        fragment.startActivityForResult(intent, 4);
        MyselfFragment.getIntegralDetailLayout(fragment).setClickable(true);
    }
}
