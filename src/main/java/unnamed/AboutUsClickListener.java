/*
 * Opens the about-us screen from the more-page fragment on click. Clicks that RapidClickGuard
 * reports as coming too soon after the last one are dropped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.AboutUsActivity;
import com.brivovo.wanshida.activity.MoreFragment;

/**
 * 关于我们的点击监听器
 *
 *
 */
public class AboutUsClickListener implements View.OnClickListener {

    /**
     * Supplies the host activity used as the Intent context, and is the fragment that starts the
     * new screen.
     */
    final MoreFragment fragment;

    public AboutUsClickListener(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        if (!RapidClickGuard.isRapidClick()) {
            Intent aboutUsIntent = new Intent(MoreFragment.getBaseActivity(fragment), AboutUsActivity.class);
            fragment.startActivity(aboutUsIntent);
        }
    }
}
