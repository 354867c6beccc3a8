/*
 * Click handler that closes the share screen by calling finish() on the activity
 * AppShareActivity.getSelf returns for the stored activity.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.AppShareActivity;

public class ShareCloseListener implements View.OnClickListener {
    final AppShareActivity activity;

    public ShareCloseListener(AppShareActivity activity1) {
        activity=activity1;
    }

    @Override
    public void onClick(View v) {
        AppShareActivity.getSelf(activity).finish();
    }

}
