/*
 * Click handler that logs a verbose message under the activity's tag and opens the activity's
 * branch-selection dialog.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftBookActivity;

public class GiftBookShopListener implements View.OnClickListener {
    final GiftBookActivity activity;
    public GiftBookShopListener(GiftBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DebugLog.logVerbose(GiftBookActivity.getTag(this.activity), "选择分店");
        GiftBookActivity.openBranchDialog(this.activity);
    }
}
