/*
 * Opens the points exchange web page through WebViewManager when the attached view is clicked,
 * using the fragment's base activity as the context.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftFragment;
import com.brivovo.wanshida.tools.WebViewManager;

public class GiftWebViewClickListener implements View.OnClickListener{
	
	final GiftFragment fragment;
	
	
	public GiftWebViewClickListener(GiftFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		WebViewManager.webviewStartActivity(GiftFragment.getBaseActivity(fragment),
				WebViewManager.POINT_EXCHANGE);
	}

}
