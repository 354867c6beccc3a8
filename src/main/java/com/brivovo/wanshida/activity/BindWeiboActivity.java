/*
 * Shows whether the signed-in user has linked QQ and Sina microblog accounts, and stores the
 * credentials those links produce. onCreate builds three helper objects, lays out the two rows and
 * paints their buttons from AppUtils.currentUser. Clicks go to listener objects built with this
 * activity. The static accessors and refresh let that outside code reach the helpers and repaint
 * the buttons. saveWeiboToken and saveWooUserInfo only write to the shared currentUser, so the
 * buttons change only after refresh is called.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.weibo.sdk.android.Oauth2AccessToken;

import unnamed.AppUtils;
import unnamed.BindWeiboBackListener;
import unnamed.BindWeiboHandler;
import unnamed.DebugLog;
import unnamed.OAuthToken;
import unnamed.PreferenceHelper;
import unnamed.QqBindClickListener;
import unnamed.SinaBindClickListener;
import unnamed.UserAccount;
import unnamed.WeiboAuthorizer;
import unnamed.WeiboShareManager;

public class BindWeiboActivity extends BaseActivity {

	private static final String TAG = BindWeiboActivity.class.getSimpleName();
	private Button leftButton;
	private Button qqButton;
	private TextView titleView;
	private Button sinaButton;
	private RelativeLayout qqRel;
	private RelativeLayout sinaRel;
	private BindWeiboHandler authHelper;
	private WeiboAuthorizer tokenHelper;
	private WeiboShareManager wooHelper;
	/**
	 * Set in onCreate to the most recently created instance, so other code has a handle on the
	 * live screen.
	 */
	public static BindWeiboActivity instance;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_weibo);
		instance = this;
		// The helpers are created before initViews attaches any listener, so they already exist
		// when the first click arrives.
		tokenHelper = new WeiboAuthorizer();
		wooHelper = new WeiboShareManager();
		authHelper = new BindWeiboHandler(this);
		
		initViews();
		refreshBindState();
	}

	private void initViews() {
		titleView = (TextView)findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.myself_fragment_bindweibo));
		leftButton = (Button)findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		qqRel = (RelativeLayout)findViewById(R.id.bind_weibo_qq_rel);
		sinaRel = (RelativeLayout)findViewById(R.id.bind_weibo_sina_rel);
		qqButton = (Button)findViewById(R.id.bind_weibo_qq);
		sinaButton = (Button)findViewById(R.id.bind_weibo_sina);
		
		// A row is hidden when its platform has no configured app key or id, so only platforms
		// that can be authorized are offered; the click listener is still attached to a hidden
		// row.
		if(TextUtils.isEmpty(PreferenceHelper.getSinaAppKey(this))){
			sinaRel.setVisibility(View.GONE);
		}
		if(TextUtils.isEmpty(PreferenceHelper.getTencentAppId(this))){
			qqRel.setVisibility(View.GONE);
		}
		
		leftButton.setOnClickListener(new BindWeiboBackListener(this));
		qqRel.setOnClickListener(new QqBindClickListener(this));
		sinaRel.setOnClickListener(new SinaBindClickListener(this));
	}
	
	private void refreshBindState() {
		// A bound platform gets a gray button with black text and an unbound one an orange button
		// with white text; with no current user, both buttons keep their layout defaults and only
		// an error is logged.
		if(AppUtils.currentUser!=null){
			if(AppUtils.currentUser.isBindQq()){
				qqButton.setText(getString(R.string.bind_weibo_yes));
				qqButton.setBackgroundResource(R.drawable.gray_btn);
				qqButton.setTextColor(getResources().getColor(R.color.black));
			}else{
				qqButton.setText(getString(R.string.bind_weibo_no));
				qqButton.setBackgroundResource(R.drawable.orange_btn);
				qqButton.setTextColor(getResources().getColor(R.color.white));
			}
			if(AppUtils.currentUser.isBindSina()){
				sinaButton.setText(getString(R.string.bind_weibo_yes));
				sinaButton.setBackgroundResource(R.drawable.gray_btn);
				sinaButton.setTextColor(getResources().getColor(R.color.black));
			}else{
				sinaButton.setText(getString(R.string.bind_weibo_no));
				sinaButton.setBackgroundResource(R.drawable.orange_btn);
				sinaButton.setTextColor(getResources().getColor(R.color.white));
			}
		}else{
			DebugLog.logError(TAG, "currentUser==null");
		}
	}

	public void saveWeiboToken(Oauth2AccessToken token){
		// Expects AppUtils.currentUser to be non-null because it is dereferenced without a check;
		// the expiry is stored as the decimal string of getExpiresTime().
		AppUtils.currentUser.setBindSina(true);
		AppUtils.currentUser.setSinaToken(token.getToken());
		AppUtils.currentUser.setSinaExpiresIn(String.valueOf(token.getExpiresTime()));
		
	}
	
	public void saveWooUserInfo(OAuthToken info){
		// Has the same non-null requirement as saveWeiboToken; it marks QQ as bound and copies the
		// six OAuth values from info onto the account.
		UserAccount account = AppUtils.currentUser;
		account.setBindQq(true);
		account.setQqNonce(info.getNonce());
		account.setQqOpenId(info.getOpenId());
		account.setQqSignatureMethod(info.getSignatureMethod());
		account.setQqTimeStamp(info.getTimeStamp());
		account.setQqToken(info.getToken());
		account.setQqVerifier(info.getVerifier());
	}
	
	public static WeiboAuthorizer getTokenHelper(BindWeiboActivity wba) {
		return wba.tokenHelper;
	}
	public static WeiboShareManager getWooHelper(BindWeiboActivity wba) {
		return wba.wooHelper;
	}
	public static BindWeiboHandler getAuthHelper(BindWeiboActivity wba) {
		return wba.authHelper;
	}
	public static String getTag() {
		return TAG;
	}
	public static void refresh(BindWeiboActivity wba) {
		wba.refreshBindState();
	}

	// QQ微博授权页(WeiboShareManager.authorize, 请求码2)的结果交给wooHelper
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes are left to the superclass alone, and data is passed on as received,
		// even when it is null.
		if (requestCode == 2) {
			wooHelper.onAuthResult(data);
		}
	}
	
	
}
