/*
 * Robolectric tests of input checks. AppUtils' phone, email and name rules are called directly.
 * The register and reservation screens are driven by filling fields, clicking submit and comparing
 * the single toast each click must show.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MenuReserveActivity;
import com.brivovo.wanshida.activity.RegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.UserAccount;

/** The input checks the screens run before they send anything. */
public class InputRulesTest extends AppDriver {
	/**
	 * Set by each screen test before set and submit look up fields on it.
	 */
	private Activity screen;

	@Before
	public void config() {
		AppUtils.initConfig(app);
		AppUtils.currentUser = null;
	}

	@Test
	public void phoneNumbersTakeFourPrefixesAndAn86Prefix() {
		// Accepted numbers have 11 digits starting 13, 14, 15 or 18, bare or after 86 or +86.
		// Rejected: other prefixes, 10 or 12 digits, a short number after +86, a 00 prefix and a
		// letter.
		for (String ok : new String[] { "13812345678", "14712345678", "15012345678", "18912345678", "8613812345678", "+8613812345678" })
			assertTrue(ok, AppUtils.isPhoneNumber(ok));
		for (String bad : new String[] { "12812345678", "16612345678", "1381234567", "138123456789", "8612812345678",
				"+86138123456", "0013812345678", "1381234567a" })
			assertFalse(bad, AppUtils.isPhoneNumber(bad));
	}

	@Test
	public void emailsAndNames() {
		for (String ok : new String[] { "demo@example.com", "user_01@qq.com", "first.last@mail.example.com" })
			assertTrue(ok, AppUtils.isEmail(ok));
		// The rejected emails lack an @ or a dot after it, have an empty local part, or start with
		// an underscore.
		for (String bad : new String[] { "demo.example.com", "demo@example", "@example.com", "_demo@example.com" })
			assertFalse(bad, AppUtils.isEmail(bad));
		for (String ok : new String[] { "张三", "Tom" })
			assertTrue(ok, AppUtils.isValidName(ok));
		for (String bad : new String[] { "张-三", "张三！", "张三。", "Tom." })
			assertFalse(bad, AppUtils.isValidName(bad));
	}

	@Test
	public void registerFormShowsTheFirstFailingRule() {
		screen = open(new Intent(app, RegistActivity.class));
		String local40 = "a23456789012345678901234567a"; // 28 + "@example.com" = 40 characters
		// The cases follow the order in which the checks fire: empty fields, spaces, email length,
		// email format, password length at 5 and 17, then password characters. The 40-character
		// address passes the length check; one more character fails it.
		String[][] cases = {
				{ "", "abc123", "用户名和密码不能为空" },
				{ "demo@example.com", "", "用户名和密码不能为空" },
				{ "de mo@example.com", "abc123", "用户名和密码不能包含空格" },
				{ local40 + "b@example.com", "abc123", "邮箱长度不能超过40位" },
				{ "demo.example.com", "abc123", "邮箱格式不正确" },
				{ local40 + "@example.com", "abc12", "密码长度必须在6~16位之间" },
				{ "demo@example.com", "abcdefgh123456789", "密码长度必须在6~16位之间" },
				{ "demo@example.com", "abcdefgh_1234567", "密码格式应为字母或数字" } };
		for (String[] c : cases)
			assertEquals(c[0] + " / " + c[1], c[2], submit(R.id.regist_regist,
					R.id.regist_email, c[0], R.id.regist_password, c[1]));
		((CheckBox) screen.findViewById(R.id.regist_readprotocol_cb)).setChecked(false);
		// With the agreement box cleared, otherwise valid input fails only on the agreement rule.
		assertEquals("请阅读用户注册协议", submit(R.id.regist_regist,
				R.id.regist_email, "demo@example.com", R.id.regist_password, "abc123"));
	}

	@Test
	public void reserveFormLimitsNameAndRemark() {
		AppUtils.currentUser = new UserAccount();
		AppUtils.currentUser.setUserId("10001");
		screen = open(new Intent(app, MenuReserveActivity.class));
		int ok = R.id.btn_book_dinner_ok, name = R.id.et_book_dinner_name;
		set(R.id.et_book_dinner_moblie, "13800000000");
		set(R.id.et_book_dinner_code, "1234");
		// Seventeen characters break the 16 limit. Sixteen pass the name checks and fail on the
		// branch not yet chosen.
		assertEquals("预定姓名不能超过16个字符", submit(ok, name, "一二三四五六七八九十一二三四五六七"));
		assertEquals("姓名只能由字母、中文等组成", submit(ok, name, "张三3"));
		assertEquals("分店还没选", submit(ok, name, "一二三四五六七八九十一二三四五六"));
		set(R.id.tv_book_dinner_shop_input, "万事达和平店");
		set(R.id.tv_book_dinner_time_input, "18:00");
		String remark60 = "备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注备注";
		// 60 characters pass, so one more crosses the limit.
		assertEquals("备注最多为60个字", submit(ok, R.id.et_book_dinner_remark, remark60 + "长"));
	}

	private void set(int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Fills the fields (id, text pairs), clicks the button and returns the toast it showed. */
	private String submit(int button, Object... fields) {
		// Fields come as id, text pairs; an odd count or wrong types throw.
		for (int i = 0; i < fields.length; i += 2) set((Integer) fields[i], (String) fields[i + 1]);
		int before = ShadowToast.shownToastCount();
		screen.findViewById(button).performClick();
		// Exactly one new toast per click, so a silent pass or two messages fails the test.
		assertEquals("one message", before + 1, ShadowToast.shownToastCount());
		return ShadowToast.getTextOfLatestToast();
	}
}
