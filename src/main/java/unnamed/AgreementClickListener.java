/*
 * Shows a toast and opens the registration agreement in a web view when tapped.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.RegistActivity;
import com.brivovo.wanshida.tools.WebViewManager;

public class AgreementClickListener implements View.OnClickListener {

	final RegistActivity activity;

	public AgreementClickListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到注册协议界面
		AppUtils.showToast(activity, "阅读用户注册协议");
		// The page is chosen by the WebViewManager.PROTOCOL constant.
		WebViewManager.webviewStartActivity(activity, WebViewManager.PROTOCOL);
	}

}
