/*
 * Opens the web view page chosen by the POINT_EXCHANGE constant, launched from the account-binding
 * activity through WebViewManager's static starter method.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;
import com.brivovo.wanshida.tools.WebViewManager;

public class BindWooWebViewListener implements View.OnClickListener {
    final BindWooAccountActivity activity;
    
    public BindWooWebViewListener(BindWooAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewManager.webviewStartActivity(BindWooAccountActivity.getSelf(activity), WebViewManager.POINT_EXCHANGE);
    }
}
