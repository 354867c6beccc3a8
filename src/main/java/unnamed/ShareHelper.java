package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivovo.wanshida.custom.ApplicationManager;
import com.weibo.sdk.android.Oauth2AccessToken;

import java.io.FileNotFoundException;

/**
 * 分享工具: the share keys of the three platforms, and one share action per instance.
 * The keys are the settings WelcomeActivity saved from newCheckUpdate (PreferenceHelper), read
 * when this class is first loaded; WeiboConfig copies the Sina ones when it is first loaded.
 * new ShareHelper(activity, type, text, imagePath) shares at once: SINA and TENCENT post to the
 * user's bound weibo account, WX hands text and picture to WeChat.
 */
public class ShareHelper implements Runnable {

	public static final int SINA = 0;
	public static final int TENCENT = 1;
	public static final int WX = 2;

	public static String weiboAppKey = PreferenceHelper.getSinaAppKey(ApplicationManager.instance);
	public static String weiboAppSecret = PreferenceHelper.getSinaAppSecret(ApplicationManager.instance);
	public static String weiboRedirectUrl = PreferenceHelper.getSinaRedirectUrl(ApplicationManager.instance);
	// Tencent Weibo's OAuth2 client id is its app key, so both names hold the one setting.
	public static String qqAppId = PreferenceHelper.getTencentAppId(ApplicationManager.instance);
	public static String qqAppKey = PreferenceHelper.getTencentAppId(ApplicationManager.instance);

	private final String tag = ShareHelper.class.getSimpleName();
	private Activity activity;
	private String text;
	private String imagePath;

	public ShareHelper(Activity activity, int type, String text, String imagePath) {
		this.activity = activity;
		this.text = text;
		this.imagePath = imagePath;
		if (type == SINA) {
			shareToSina();
		} else if (type == TENCENT) {
			shareToTencent();
		} else if (type == WX) {
			shareToWeixin();
		}
	}

	/**
	 * Posts through WeiboApi with the token saved when the account was bound (BindWeiboActivity).
	 */
	private void shareToSina() {
		if (AppUtils.currentUser == null || !AppUtils.currentUser.isBindSina()) {
			AppUtils.showToast(activity, "请先绑定新浪微博");
			return;
		}
		// The saved expiry is a time in milliseconds; the token wants the seconds left.
		String expiresIn = "0";
		try {
			expiresIn = String.valueOf((Long.parseLong(AppUtils.currentUser.getSinaExpiresIn()) - System.currentTimeMillis()) / 1000);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		WeiboApi api = new WeiboApi(new Oauth2AccessToken(AppUtils.currentUser.getSinaToken(), expiresIn));
		ShareResultHandler handler = new ShareResultHandler(activity);
		if (TextUtils.isEmpty(imagePath)) {
			api.updateStatus(text, null, null, handler);
		} else {
			api.uploadStatus(text, imagePath, null, null, handler);
		}
	}

	/**
	 * Posts through WeiboShareManager.shareStatus with the saved QQ weibo authorisation. The post
	 * is a blocking request, so it runs on its own thread.
	 */
	private void shareToTencent() {
		if (AppUtils.currentUser == null || !AppUtils.currentUser.isBindQq()) {
			AppUtils.showToast(activity, "请先绑定腾讯微博");
			return;
		}
		new Thread(this).start();
	}

	@Override
	public void run() {
		OAuthToken oauth = new OAuthToken("http://127.0.0.1");
		oauth.setAppId(qqAppId);
		oauth.setAppKey(qqAppKey);
		oauth.setAccessToken(AppUtils.currentUser.getQqToken());
		oauth.setOpenId(AppUtils.currentUser.getQqOpenId());
		new WeiboShareManager().shareStatus(oauth, text, imagePath, new ShareResultHandler(activity));
	}

	/**
	 * Hands the text, and the picture when there is one, to WeChat's share screen.
	 */
	private void shareToWeixin() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage("com.tencent.mm");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setType("text/plain");
		if (!TextUtils.isEmpty(imagePath)) {
			// The picture goes through the media store, as other apps may not read our files.
			try {
				String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, null, null);
				if (uri != null) {
					intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
					intent.setType("image/*");
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		DebugLog.logVerbose(tag, "WX share: " + text + ", " + imagePath);
		activity.startActivity(intent);
	}
}
