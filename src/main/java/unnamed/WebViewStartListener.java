/*
 * Click handler that opens the exchange-rules web page by passing the credit-swap activity's
 * context and WebViewManager.EXCHANGE_RULE to webviewStartActivity.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.CreditSwapsActivity;
import com.brivovo.wanshida.tools.WebViewManager;

// 打开网页页面的事件
public class WebViewStartListener implements View.OnClickListener {

    final CreditSwapsActivity activity;

    public WebViewStartListener(CreditSwapsActivity creditSwapsActivity) {
        this.activity = creditSwapsActivity;
    }

    @Override
    public void onClick(View v) {
        WebViewManager.webviewStartActivity(CreditSwapsActivity.getSelf(activity), WebViewManager.EXCHANGE_RULE);
    }

}
