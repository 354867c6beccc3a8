package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.brivovo.wanshida.activity.MainTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J3: Back on the main tabs asks "确定要退出吗？"; confirming saves the login state (user_info_sp
 * and the userinfo table) and closes the app, leaving none of its screens; a new launch runs the
 * start-up again and logs the saved user in. However the tabs close, their receiver goes with them.
 */
public class J03ExitTest extends AppDriver {
	@Test
	public void exitSavesTheLoginStateAndFinishes() {
		MainTabFragment tabs = login();
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pump();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要退出吗？"));
		dialog.findViewById(R.id.dialog_sure).performClick();
		pump();
		assertTrue(tabs.isFinishing());
		assertNull("no screen of the app is left", current);
		assertFalse("no receiver is left", shadowOf(app).hasReceiverForIntent(new Intent("fromLoginActivityLogin")));

		SharedPreferences sp = app.getSharedPreferences("user_info_sp", Context.MODE_PRIVATE);
		assertTrue(sp.getBoolean("hasLogin", false));
		assertEquals("10001", sp.getString("userid", null));
		assertDemoUserSaved();

		start();
		tab(3);
		waitFor("the saved user logged in again", () -> screenTexts().contains("demo@example.com"));

		// Tabs closed without the exit dialog, as the system may close them, leave no receiver either.
		current.finish();
		step();
		assertFalse("no receiver is left", shadowOf(app).hasReceiverForIntent(new Intent("fromLoginActivityLogin")));
	}
}
