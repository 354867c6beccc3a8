package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alipay.android.app.sdk.AliPay;
import com.brivovo.wanshida.activity.OrderDetailActivity;
import com.brivovo.wanshida.activity.OrderListActivity;
import com.brivovo.wanshida.activity.PayoffResultActivity;
import com.brivovo.wanshida.activity.PayoffReturnActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J22: an Alipay order, paid through PayDialog (with the Alipay stand-in set to pay), shows
 * "申请退款" to the user who logged in this session; the refund form sends the reason and the
 * pre-filled phone, the server holds the order as awaiting refund and the order list switches to 待退款.
 */
public class J22RefundTest extends AppDriver {
	@After
	public void unpay() {
		AliPay.setPaidForTest(false);
	}

	@Test
	public void appliesForARefundOfAPaidOrder() throws Exception {
		String orderNo = new JSONObject(api("createOrder?uid=10001&goods=101-1&branchID=1&payment=1&consumeType=1&phone=13800000000"))
				.getJSONObject("data").getString("orderID");
		login();
		openOrder(orderNo);
		waitFor("the unpaid order", () -> screenTexts().contains("未支付"));

		AliPay.setPaidForTest(true);
		click(R.id.order_details_pay);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Alipay client
		follow(PayoffResultActivity.class);
		click(R.id.topbar_left_btn);
		follow(OrderDetailActivity.class);
		waitFor("the paid order", () -> screenTexts().contains("待消费") && screenTexts().contains("申请退款"));

		click(R.id.topbar_right_btn); // 申请退款
		follow(PayoffReturnActivity.class);
		assertEquals("13800000000", ((EditText) current.findViewById(R.id.et_payoff_contactno)).getText().toString());
		click(R.id.rl_payoff_returnreason_traffic);
		click(R.id.btn_pay);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		follow(OrderDetailActivity.class);
		assertEquals(app.getString(R.string.payoff_apply_return_succss), ShadowToast.getTextOfLatestToast());
		assertEquals(4, new JSONObject(api("getOrderInfo?uid=10001&orderFormID=" + orderNo)).getJSONObject("data").getInt("status"));

		click(R.id.topbar_left_btn);
		follow(OrderListActivity.class);
		waitFor("the list switched to 待退款", () -> screenTexts().contains("订单编号：" + orderNo));
		assertTrue(screenTexts().toString(), screenTexts().contains("待退款订单"));
	}
}
