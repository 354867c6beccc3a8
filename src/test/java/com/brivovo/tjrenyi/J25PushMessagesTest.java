package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.MenuPushMessageActivity;
import com.brivovo.wanshida.tools.BadgeView;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ArticleInfo;
import unnamed.PreferenceHelper;
import unnamed.ShareLists;

/**
 * J25: the push alarm that start-up schedules once a token is stored (from the second launch on) runs PushService, which fetches the shop's messages
 * and posts a "新消息" notification; the Menu tab's badge counts the 3 unread ones, the inbox lists
 * them, and tapping an unread one marks it read on the server and lowers the badge to 2.
 */
public class J25PushMessagesTest extends AppDriver {
	@Test
	public void receivesAndReadsPushMessages() throws Exception {
		MainTabFragment tabs = start();
		waitFor("the token stored", () -> PreferenceHelper.getToken(app) != null);
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pump();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		start();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		waitFor("the push alarm", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor("the notification", () -> shadowOf(notes).getNotification(0) != null);
		assertEquals("新消息", shadowOf(notes).getNotification(0).tickerText);

		tab(0);
		assertEquals("3", badge(current.getWindow().getDecorView()));
		click(R.id.menu_pushmessage_ll);
		ListView list = (ListView) follow(MenuPushMessageActivity.class).findViewById(R.id.lv_push_msg_list);
		waitFor("the three messages", () -> list.getChildCount() == 3);
		assertTrue(screenTexts().toString(), screenTexts().contains("会员日全场八折") && screenTexts().contains("欢迎使用演示店客户端"));
		list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
		waitFor("message 1 read on the server", () -> Pattern.compile("\"msg_id\":\"1\"[^}]*\"isread\":1").matcher(api("getSystemMsgListByShopid?device_id=860000000000001")).find());
		waitFor("the app marked it read", () -> ShareLists.completedItems.stream().filter(m -> ((ArticleInfo) m).getSortOrder() == 0).count() == 2);
		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);
		assertEquals("2", badge(current.getWindow().getDecorView()));
	}

	/** The text of the shown badge under the view, or null. */
	private static String badge(View v) {
		if (v instanceof BadgeView) return v.getVisibility() == View.VISIBLE ? ((BadgeView) v).getText().toString() : null;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String t = badge(((ViewGroup) v).getChildAt(i));
				if (t != null) return t;
			}
		}
		return null;
	}
}
