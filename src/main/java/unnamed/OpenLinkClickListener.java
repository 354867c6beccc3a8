/*
 * Closes the progress dialog on every click. It then opens the value from getCity as a URI with
 * ACTION_VIEW in a new task, but only if that value is non-empty and the last check stored a true
 * result on the fragment, which is read through isPaused. Otherwise the click only closes the
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivovo.wanshida.activity.MoreFragment;

/**
 *打开最新的版本下载链接
 *
 *
 */
public class OpenLinkClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    public OpenLinkClickListener(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        MoreFragment.getProgressDialog(fragment).cancel();
        if (MoreFragment.isPaused(fragment)) {
            if (MoreFragment.getVersionInfo(fragment) != null) {
                if (MoreFragment.getVersionInfo(fragment).getCity() != null
                        && !"".equals(MoreFragment.getVersionInfo(fragment).getCity())) {
                    Uri uri = Uri.parse(MoreFragment.getVersionInfo(fragment).getCity());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
