/*
 * Runs the share screen in one of two modes chosen by the int extra "ShareType". Mode 0 uses the
 * appshare layout and builds a fixed recommendation text ending with the download URL formatted
 * with the shop id. Any other value uses the weiboshare layout, takes the text and image path from
 * the intent, and shows the image with LocalImageLoader. initViews then fills the text and title,
 * hides the Sina or Tencent button when PreferenceHelper has no key for it, and attaches listener
 * objects built around this activity. Those listeners use the static accessors to read the
 * content, image path and Weixin button, and to check for the Weixin package or show the install
 * prompt.
 */
package com.brivovo.wanshida.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.tools.WrapTextView;

import java.util.List;

import unnamed.AppConfig;
import unnamed.DialogFactory;
import unnamed.DialogFactoryImpl;
import unnamed.LocalImageLoader;
import unnamed.PreferenceHelper;
import unnamed.SinaShareListener;
import unnamed.WeixinShareListener;
import unnamed.ShareCloseListener;
import unnamed.TencentShareListener;
import unnamed.WeixinShareHandler;

public class AppShareActivity extends BaseActivity {
	private AppShareActivity instance;
	private TextView titleView;
	private Button backButton;
	private Button weixinButton;
	private WrapTextView contentView;
	private Button sinaButton;
	private Button tencentButton;
	private ImageView shareImage;
	private String shareContent;
	private String imagePath;
	private int shareType;
	private LocalImageLoader imageLoader;
	/**
	 * Filled on the first isWeixinInstalled call and reused after that, so apps installed later
	 * while this activity lives are not seen.
	 */
	private List installedPackages; // 所有已安装应用包

	private final String TAG = AppShareActivity.class.getSimpleName();

	private DialogFactory installDialog;

	/**
	 * Must run after setContentView, and both layouts must contain these ids. A button whose key
	 * or app id is empty in PreferenceHelper is hidden, but it still gets its listener.
	 */
	private void initViews() {
		contentView = (WrapTextView) findViewById(R.id.appshare_content_wtv);
		contentView.setText(shareContent);
		tencentButton = (Button) findViewById(R.id.appshare_tencent_btn);
		sinaButton = (Button) findViewById(R.id.appshare_sina_sure);
		weixinButton = (Button) findViewById(R.id.appshare_weixin_btn);
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		if (shareType == 0) {
			titleView.setText(getString(R.string.more_app_share));
		} else {
			titleView.setText(getString(R.string.weibo_share));
		}

		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ShareCloseListener(this));

		if (TextUtils.isEmpty(PreferenceHelper.getSinaAppKey(this))) {
			sinaButton.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(PreferenceHelper.getTencentAppId(this))) {
			tencentButton.setVisibility(View.GONE);
		}

		sinaButton.setOnClickListener(sinaListener);

		tencentButton.setOnClickListener(tencentListener);

		weixinButton.setOnClickListener(weixinListener);

	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so all three
	 * listeners exist by the time initViews attaches them.
	 */
	private View.OnClickListener tencentListener = new TencentShareListener(this);
	private View.OnClickListener sinaListener = new SinaShareListener(this);
	private View.OnClickListener weixinListener = new WeixinShareListener(this);

	public static AppShareActivity getSelf(AppShareActivity self) {
		return self.instance;
	}

	public static String getTag(AppShareActivity self) {
		return self.TAG;
	}

	/*
	 * 提示安装微信
	 */
	private void showInstallPrompt() {
		// The dialog factory is created on the first prompt and reused on later ones; each call
		// still creates and shows a new dialog.
		if (installDialog == null)
			installDialog = new DialogFactoryImpl();
		installDialog
				.createDialog(instance, "您尚未安装微信，是否现在下载安装呢？", new WeixinShareHandler(this))
				.show();
	}

	public static String getShareContent(AppShareActivity self) {
		return self.shareContent;
	}

	boolean checked = false;

	/*
	 * 动态检测系统是否安装微信
	 */
	private boolean isWeixinInstalled() {
		boolean installed = false;
		if (installedPackages == null)
			installedPackages = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < installedPackages.size(); i++) {
			PackageInfo packageInfo = (PackageInfo) installedPackages.get(i);
			// Packages with FLAG_SYSTEM set are skipped, so only a user-installed package named
			// exactly com.tencent.mm counts; the loop stops at the first match.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				// 非系统应用
				if ("com.tencent.mm".equals(packageInfo.packageName)) {
					installed = true;
					break;
				}
			}

		}
		return installed;
	}

	public static String getImagePath(AppShareActivity self) {
		return self.imagePath;
	}

	public static Button getWeixinButton(AppShareActivity self) {
		return self.weixinButton;
	}

	public static boolean isWeixinInstalledFor(AppShareActivity self) {
		return self.isWeixinInstalled();
	}

	public static void showInstallPromptFor(AppShareActivity self) {
		self.showInstallPrompt();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives 0, which means the app-share mode.
		shareType = getIntent().getIntExtra("ShareType", 0);
		if (shareType == 0) {
			setContentView(R.layout.appshare);
			// The shop id string is put into AppConfig.downloadUrl through String.format, and the
			// resulting URL is appended to the end of the share text.
			String appsharUrl = String.format(AppConfig.downloadUrl, getString(R.string.shopid));
			shareContent = getResources().getString(R.string.app_name) + "手机客户端"
					+ "挺好用的，推荐给大家，快来安装体验一下吧！" + appsharUrl;
		} else {
			setContentView(R.layout.weiboshare);
			shareContent = getIntent().getStringExtra("shareContent");
			imagePath = getIntent().getStringExtra("imagePath");
			imageLoader = new LocalImageLoader();
			shareImage = (ImageView) findViewById(R.id.appshare_image);
			// The path is set as the view's tag before the loader is called with mode 2, so the
			// ImageView is linked to that path.
			shareImage.setTag(imagePath);
			imageLoader.display(2, imagePath, shareImage);
		}
		// Set before initViews. showInstallPrompt uses it as the dialog context, and it is null
		// before this point.
		instance = this;
		initViews();

	}

}
