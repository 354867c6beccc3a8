/*
 * Closes the profile information screen when the bound view is clicked, with no result set and
 * nothing saved.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MyselfInfoActivity;

/** 返回 */
public class FinishActivityClickListener implements View.OnClickListener {

    final MyselfInfoActivity activity;

    public FinishActivityClickListener(MyselfInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
