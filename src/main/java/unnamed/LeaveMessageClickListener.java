/*
 * Opens the leave-message screen when clicked, building the intent from the fragment's host
 * activity. It starts the screen without a request code, so no result comes back to the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.LeaveMessageActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/** 留言板 */
public class LeaveMessageClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public LeaveMessageClickListener(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(
                MyselfFragment.getFragmentActivity(fragment),
                LeaveMessageActivity.class);
        fragment.startActivity(intent);
    }
}
