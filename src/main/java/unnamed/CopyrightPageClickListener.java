package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MoreFragment;
import com.brivovo.wanshida.tools.WebViewManager;

public class CopyrightPageClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    public CopyrightPageClickListener(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        // A tap that RapidClickGuard.isRapidClick flags is ignored.
        if (!RapidClickGuard.isRapidClick()) {
            WebViewManager.webviewStartActivity(MoreFragment.getBaseActivity(fragment),
                    WebViewManager.COPY_RIGHT);
        }
    }
}
