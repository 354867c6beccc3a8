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
        if (v == MoreFragment.getFirstItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), 9);
        } else if (v == MoreFragment.getSecondItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), 10);
        } else if (v == MoreFragment.getThirdItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), 11);
        } else if (v == MoreFragment.getFourthItemView(fragment)) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment), 12);
        }
    }

}
