package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.brivovo.wanshida.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/**
 * J13: Myself → 注销: "注销成功", the user is saved to the userinfo table and cleared, and Login
 * opens with the e-mail filled in.
 */
public class J13LogoutTest extends AppDriver {
	@Test
	public void logsOutToLoginWithTheEmail() {
		login();
		click(R.id.myself_fragment_loginout);
		follow(LoginActivity.class);
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		assertEquals("demo@example.com", ((EditText) current.findViewById(R.id.login_email)).getText().toString());
		assertNull(AppUtils.currentUser);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("keshangtong.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("select useremail from userinfo where userid='10001'", null)) {
			assertTrue("userinfo row", c.moveToFirst());
			assertEquals("demo@example.com", c.getString(0));
		} finally {
			db.close();
		}
	}
}
