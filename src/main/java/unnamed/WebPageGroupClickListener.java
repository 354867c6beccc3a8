/*
 * Shared click listener for four items on the more page. It compares the clicked view by identity
 * with each of the fragment's four item views and opens the matching page, MORE_1 to MORE_4,
 * through WebViewManager. A view matching none of the four does nothing.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MoreFragment;
import com.brivovo.wanshida.tools.WebViewManager;

public class WebPageGroupClickListener implements View.OnClickListener {
    final MoreFragment fragment;

    public WebPageGroupClickListener(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        // Because the check is by identity, this listener must be attached to the exact view
        // objects the fragment returns from these getters.
        if (v == MoreFragment.getFirstItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), WebViewManager.MORE_1);
        } else if (v == MoreFragment.getSecondItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), WebViewManager.MORE_2);
        } else if (v == MoreFragment.getThirdItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), WebViewManager.MORE_3);
        } else if (v == MoreFragment.getFourthItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), WebViewManager.MORE_4);
        }
    }

}
