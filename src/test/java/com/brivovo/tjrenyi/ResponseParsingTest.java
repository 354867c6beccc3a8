/*
 * Checks, under Robolectric, how the app reads the shop server's JSON replies: ApiResponse's code,
 * message and data status, the JSON cut out of a raw body, UserInfoResponse filling the shared
 * static AppUtils.currentUser, and ScoreHistoryResponse's summary. The login test resets
 * currentUser first because the parse writes into that object.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiResponse;
import unnamed.AppUtils;
import unnamed.ScoreHistoryResponse;
import unnamed.TimestampedList;
import unnamed.UserAccount;
import unnamed.UserInfoResponse;

/** How the app reads the shop server's answers. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {
	@Test
	public void codeMessageAndDataStatus() {
		ApiResponse full = new ApiResponse("{\"code\":100,\"message\":\"ok\",\"data\":[{\"id\":1}]}");
		assertEquals(100, full.code);
		assertEquals("ok", full.message);
		// As the cases below pin it, dataStatus is 4 for non-empty data, 3 for an empty array or
		// object (even with spaces around the colons), and 0 for the failed reply and for {}.
		assertEquals(4, full.dataStatus);
		assertEquals(3, new ApiResponse("{\"code\":100,\"message\":\"\",\"data\":[]}").dataStatus);
		assertEquals(4, new ApiResponse("{\"code\":100,\"data\":{\"uid\":\"1\"}}").dataStatus);
		assertEquals(3, new ApiResponse("{\"code\" : 100, \"data\" : {}}").dataStatus);
		ApiResponse failed = new ApiResponse("{\"code\":101,\"message\":\"用户名或密码错误\"}");
		assertEquals(101, failed.code);
		assertEquals("用户名或密码错误", failed.message);
		assertEquals(0, failed.dataStatus);
		assertEquals(0, new ApiResponse("{}").dataStatus);
	}

	@Test
	public void jsonIsCutOutOfTheBody() {
		// extractJson keeps only the JSON: a leading byte-order mark and a trailing HTML comment
		// are dropped, a callback wrapper is peeled off, and an empty body gives null.
		assertEquals("{\"code\":100}", AppUtils.extractJson("\ufeff{\"code\":100}\n<!-- 1 -->"));
		assertEquals("[{\"a\":1}]", AppUtils.extractJson("cb([{\"a\":1}])"));
		assertNull(AppUtils.extractJson(""));
	}

	@Test
	public void loginDataFillsTheCurrentUser() {
		AppUtils.currentUser = new UserAccount();
		// The hobby array is stored joined by commas, without spaces.
		new UserInfoResponse("{\"code\":100,\"data\":{\"uid\":\"10001\",\"integralCount\":500,\"userphone\":\"13800000000\","
				+ "\"isbindingwoo\":1,\"wooname\":\"woo_demo\",\"woonumber\":800,\"hobby\":[\"美食\",\"旅游\"]}}");
		UserAccount u = AppUtils.currentUser;
		assertEquals("10001", u.getUserId());
		assertEquals(500, u.getIntegral());
		assertEquals("13800000000", u.getPhoneNumber());
		assertTrue(u.isBindWoo());
		assertEquals("woo_demo", u.getWooUserName());
		assertEquals(800, u.getWooIntegral());
		assertEquals("美食,旅游", u.getHobby());
		// The second reply changes only the fields it carries: the Woo flag clears and the empty
		// hobby array becomes an empty string, while the first reply's user id stays.
		new UserInfoResponse("{\"code\":100,\"data\":{\"isbindingwoo\":0,\"hobby\":[]}}");
		assertFalse(u.isBindWoo());
		assertEquals("", u.getHobby());
		assertEquals("10001", u.getUserId());
	}

	@Test
	public void pointsHistoryTotalIsTheLastBalancePlusItsScore() {
		TimestampedList h = new ScoreHistoryResponse("{\"code\":100,\"message\":\"\",\"data\":["
				+ "{\"date\":\"2024-05-01\",\"reason\":\"注册\",\"score\":100,\"allScore\":0},"
				+ "{\"date\":\"2024-05-02\",\"reason\":\"签到\",\"score\":5,\"allScore\":100}]}").getSummary();
		// 105 is the last row's allScore 100 plus its score 5; three items come back for two rows.
		assertEquals(105, h.getTimestamp());
		assertEquals(3, h.getItems().size());
		// A failed reply gives no summary at all, not an empty one.
		assertNull(new ScoreHistoryResponse("{\"code\":101,\"message\":\"用户不存在\",\"data\":[]}").getSummary());
	}
}
