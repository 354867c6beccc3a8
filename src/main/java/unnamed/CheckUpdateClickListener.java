/*
 * Starts a manual version check on click. If the click is not too rapid and a network is
 * available, it runs a new CheckUpdateTask with the fragment's version name; with no network it
 * shows a no-network toast instead.
 */
package unnamed;

import android.view.View;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MoreFragment;

/**
 *检查更新
 *
 *
 */
public class CheckUpdateClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    public CheckUpdateClickListener(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        // Setting the auto-switch flag to false makes CheckUpdateTask show its dialog and text.
        // That task touches the dialog only while the flag is false.
        MoreFragment.setAutoSwitch(fragment, false);
        if (!RapidClickGuard.isRapidClick()) {
            if (NetworkUtils.isNetworkAvailable(MoreFragment.getParentActivity(fragment))) {
                MoreFragment.setVersionTask(fragment, new CheckUpdateTask(fragment));
                MoreFragment.getVersionTask(fragment).execute(MoreFragment.getVersionName(fragment));
            } else {
                AppUtils.showOrUpdateToast(null, MoreFragment.getOwnerActivity(fragment).getString(R.string.no_network), MoreFragment.getHostActivity(fragment));
            }
            MoreFragment.setAutoSwitch(fragment, false);
        }
    }
}
