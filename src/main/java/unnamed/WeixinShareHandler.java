/*
 * When its confirmation callback fires, opens a fixed web page in whatever viewer the system
 * picks. It starts that viewer through the activity passed to the constructor.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.brivovo.wanshida.activity.AppShareActivity;

/**
 * 打开微信官网
 */
public class WeixinShareHandler implements ConfirmCallback {

	final AppShareActivity activity;

	public WeixinShareHandler(AppShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		Uri intentUri = Uri.parse("http://weixin.qq.com/");
		Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
		activity.startActivity(intent);
	}
}
