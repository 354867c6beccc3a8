/*
 * Keeps link navigation inside the activity's WebView, except that any URL containing ".apk"
 * anywhere is sent to an ACTION_VIEW intent for the system to handle.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivovo.wanshida.activity.CommWebViewActivity;

public class CommWebViewClient extends WebViewClient {
    final CommWebViewActivity activity;

    public CommWebViewClient(CommWebViewActivity act) {
        this.activity = act;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            if (url.contains(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } else {
                view.loadUrl(url);
            }
        }
        // Always returns true, so the WebView never loads the URL on its own; a null URL is
        // dropped.
        return true;
    }
}
