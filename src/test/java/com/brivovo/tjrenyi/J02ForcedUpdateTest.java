package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brivovo.wanshida.activity.WelcomeActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * J2's forced update: a server that offers version 2.0 with forceUpdate true makes the welcome
 * screen show a dialog that cannot be cancelled, with "立即升级" / "退出"; upgrading opens the
 * download page and closes the app, leaving none of its screens; at the next launch, 退出 closes it too.
 */
public class J02ForcedUpdateTest extends AppDriver {
	@Test
	public void forcedUpdateOffersOnlyUpgradeOrExit() throws Exception {
		Dialog dialog = forcedUpdateDialog();
		List<String> texts = texts(dialog.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("立即升级") && texts.contains("退出") && !texts.contains("暂不升级"));
		assertFalse(shadowOf(dialog).isCancelable());

		View upgrade = dialog.findViewById(R.id.dialog_sure);
		assertEquals("立即升级", ((TextView) upgrade).getText().toString());
		upgrade.performClick();
		Intent view = shadowOf(app).peekNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:" + server.getPort() + "/download?shopid=1", view.getDataString());
		pump();
		assertNull("no screen of the app is left", current);

		launch(WelcomeActivity.class);
		waitFor("the update dialog again", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick(); // 退出
		pump();
		assertNull("no screen of the app is left", current);
	}

	/** Starts the app against the stand-in re-started on its shop data with a newer, forced version line. */
	private Dialog forcedUpdateDialog() throws Exception {
		String data = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs/server/shop-data.txt")), StandardCharsets.UTF_8);
		Path forced = Files.createTempFile("shop-data-forced", ".txt");
		Files.write(forced, data.replace("|lastestVersion_Android=0|", "|lastestVersion_Android=2.0|")
				.replace("|forceUpdate=false", "|forceUpdate=true").getBytes(StandardCharsets.UTF_8));
		server.stop();
		System.setProperty("shop.data", forced.toString());
		try {
			server = ShopServer.start(Uri.parse(app.getString(R.string.url_head)).getPort());
		} finally {
			System.clearProperty("shop.data");
			Files.delete(forced);
		}

		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		waitFor("the update dialog", () -> current instanceof WelcomeActivity && ShadowDialog.getLatestDialog() != null);
		return ShadowDialog.getLatestDialog();
	}
}
