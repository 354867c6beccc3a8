package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;

/**
 * J32: the hotline that start-up fetched (get400) shows as the Menu tab's call row; tapping it asks
 * "是否拨打…" and confirming opens the dialer with the number.
 */
public class J32HotlineTest extends AppDriver {
	@Test
	public void callsTheShopHotline() {
		start();
		waitFor("the hotline fetched at start-up", () -> AppUtils.baseDir != null);
		tab(0);
		assertEquals(View.VISIBLE, current.findViewById(R.id.menu_call_me_ll).getVisibility());
		assertEquals("服务热线：400-800-8866", ((TextView) current.findViewById(R.id.menu_shop400_phone)).getText().toString());

		click(R.id.menu_call_me_ll);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("是否拨打服务热线：400-800-8866（一键呼叫号码）",
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.dialog_sure).performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-800-8866", dial.getDataString());
	}
}
