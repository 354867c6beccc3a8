package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brivovo.wanshida.activity.OrderListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J21: an unpaid Alipay order is found in "我的订单" and opened; paying it through PayDialog fails
 * (the Alipay stand-in answers unpaid) and leaves it unpaid; cancelling it makes the server and the
 * list show it cancelled.
 */
public class J21OrdersTest extends AppDriver {
	@Test
	public void paysAndCancelsAnUnpaidOrder() throws Exception {
		String orderNo = new JSONObject(api("createOrder?uid=10001&goods=102-2&branchID=1&payment=1&consumeType=1&phone=13800000000"))
				.getJSONObject("data").getString("orderID");
		login();
		openOrder(orderNo);
		waitFor("the order detail", () -> screenTexts().contains("未支付"));
		assertTrue(screenTexts().toString(), screenTexts().contains("订单编号：" + orderNo));
		assertTrue(screenTexts().toString(), screenTexts().contains("￥136.00"));

		click(R.id.order_details_pay);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Alipay client
		waitFor("the payment outcome", () -> "支付失败，订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, status(orderNo));

		click(R.id.topbar_right_btn); // 取消订单
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		follow(OrderListActivity.class);
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		assertEquals(6, status(orderNo));
		waitFor("the list showing it cancelled", () -> screenTexts().contains("已取消"));
	}

	private int status(String orderNo) throws Exception {
		return new JSONObject(api("getOrderInfo?uid=10001&orderFormID=" + orderNo)).getJSONObject("data").getInt("status");
	}
}
