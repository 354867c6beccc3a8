/*
 * Starts AppStartActivity as soon as it is created, keeps itself in the static instance field and
 * logs both its creation and each new intent.
 */
package com.brivovo.wanshida.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.DebugLog;

public class OriginActivity extends Activity {

	
	public static OriginActivity instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		DebugLog.logError("OriginActivity", "onCreate");
		Intent intent = new Intent(this,AppStartActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		DebugLog.logError("OriginActivity", "onNewIntent");
	}
}
