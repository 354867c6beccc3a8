/*
 * Opens the app-share screen on click unless RapidClickGuard flags the click as too soon after the
 * last one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.AppShareActivity;
import com.brivovo.wanshida.activity.MoreFragment;

/**
 * APP分享的点击事件处理器
 *
 */
public class AppShareClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    public AppShareClickListener(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        if (!RapidClickGuard.isRapidClick()) {
            // The Intent is stored on the fragment first and then read back through its getter, so
            // the one started is whatever that shared field holds at this moment.
            MoreFragment.setIntent(fragment, new Intent(MoreFragment.getBaseActivity(fragment), AppShareActivity.class));
            fragment.startActivity(MoreFragment.getIntent(fragment));
        }
    }
}
