/*
 * Destroys the activity's WebView and sets the field to null, so it must run only once.
 */
package unnamed;

import com.brivovo.wanshida.activity.CommWebViewActivity;

public class WebViewDestroyRunnable implements Runnable {
    final CommWebViewActivity activity;

    public WebViewDestroyRunnable(CommWebViewActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        activity.webView.destroy();
        activity.webView = null;
    }
}
