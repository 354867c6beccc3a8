package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J41: the More tab's version row checks newCheckUpdate; with the server's version data (no newer
 * version) the dialog says the app is up to date and closes itself after its countdown.
 */
public class J41CheckUpdateTest extends AppDriver {
	@Test
	public void reportsTheLatestVersion() throws Exception {
		start();
		tab(4);
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals("V" + version, ((TextView) current.findViewById(R.id.more_version_tv)).getText().toString());

		current.findViewById(R.id.more_fragment_update_ll).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView message = (TextView) dialog.findViewById(R.id.dialog_message);
		assertEquals("正在检查更新，请稍后...", message.getText().toString());
		waitFor("check result", () -> "您已使用最新版本，不需要更新".equals(message.getText().toString()));
		assertTrue(dialog.isShowing());
		waitFor("dialog closing after the countdown", () -> !dialog.isShowing());
	}
}
