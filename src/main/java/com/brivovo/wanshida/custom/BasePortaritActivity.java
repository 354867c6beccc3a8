package com.brivovo.wanshida.custom;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

/**
 * 
 * 启动界面的基础界面：无标题、竖屏。
 * Unlike BaseActivity it does not restart the app when the startup config is missing, because
 * the screens built on it are the ones that load that config.
 */
public class BasePortaritActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses call setContentView after super.onCreate returns, so this comes before it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
