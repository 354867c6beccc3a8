/*
 * Starts the profile information screen for result with request code 2, so the fragment's
 * onActivityResult can tell its return apart from the codes 1, 3 and 4 used by the other rows.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MyselfFragment;
import com.brivovo.wanshida.activity.MyselfInfoActivity;

/**
 * Click listener for the "我的资料" row. Opens the profile editor screen.
 */
public class MyselfInfoClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public MyselfInfoClickListener(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent infoIntent = new Intent(
                MyselfFragment.getFragmentActivity(fragment),
                MyselfInfoActivity.class);
        fragment.startActivityForResult(infoIntent, 2);
    }
}
