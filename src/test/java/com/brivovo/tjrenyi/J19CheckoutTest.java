/*
 * Runs a full checkout as the logged-in user. It saves an address through the server API, puts the
 * banner's first product in the cart, and fills in PayoffActivity through the contact picker, the
 * branch dialog, shop delivery to the saved address, a typed time and client payment. The order
 * number on the result screen is then matched against the server's order list and order detail.
 * Finally, paying from the result screen must fail and leave the order's status at 1. serverOrders
 * returns the user's order list, and the test takes its first entry as the new order.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.wanshida.activity.AddContactAddressActivity;
import com.brivovo.wanshida.activity.ContactAddressManagerActivity;
import com.brivovo.wanshida.activity.PayoffActivity;
import com.brivovo.wanshida.activity.PayoffOrderResultActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.activity.ShopcartScrollActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ShareLists;

/**
 * J19: a product put in the cart is checked out by the logged-in user (contact picked through the
 * contact picker, a branch, shop delivery to a saved address at a typed time, Alipay client
 * payment); the result screen shows the order,
 * the server lists it unpaid, and "pay" through PayDialog leaves it unpaid (the Alipay stand-in
 * answers unpaid).
 */
public class J19CheckoutTest extends AppDriver {
	@Test
	public void checksOutTheCartIntoAnOrder() throws Exception {
		// Saving the address before login gives the delivery-address picker exactly one entry
		// later on.
		api("addAddress?uid=10001&addressName=Xinhua%20Road%201");
		login();
		tab(2);
		ViewPager banner = (ViewPager) current.findViewById(R.id.product_viewpager);
		// Waits until the pager has built its page views, because the click below goes to child 0.
		waitFor("banner ads", () -> banner.getChildCount() > 0);
		banner.setCurrentItem(0);
		banner.getChildAt(0).performClick(); // ad 1 links product 101 宫保鸡丁, 38.00
		follow(ProductDetailActivity.class);
		waitFor("product detail", () -> screenTexts().contains("宫保鸡丁"));
		click(R.id.product_detail_shopcart_btn);
		assertEquals("添加至购物车成功", ShadowToast.getTextOfLatestToast());
		click(R.id.topbar_right_btn);
		follow(ShopcartScrollActivity.class);
		waitFor("cart rows", () -> screenTexts().contains("宫保鸡丁"));
		click(R.id.shopcart_scroll_ok); // nothing is selected yet, so nothing is checked out
		// peekNextStartedActivity leaves the queue as it is; null here means the OK tap with
		// nothing selected started no screen.
		assertEquals(null, shadowOf(app).peekNextStartedActivity());
		// Select-all marks the one cart row, after which OK opens PayoffActivity.
		current.findViewById(R.id.shopcart_scroll_select_all).performClick();
		click(R.id.shopcart_scroll_ok);
		follow(PayoffActivity.class);

		click(R.id.rl_payoff_body_contact);
		follow(ContactAddressManagerActivity.class);
		click(R.id.btn_add);
		follow(AddContactAddressActivity.class);
		type(R.id.add_address_person, "张三");
		type(R.id.add_address_phone, "13912345678");
		click(R.id.add_address_ok);
		follow(ContactAddressManagerActivity.class);
		ListView contacts = (ListView) current.findViewById(R.id.list_contact);
		// The contact list starts empty for this user, so the contact just added is the only row
		// and is picked at position 0.
		waitFor("the new contact", () -> contacts.getChildCount() == 1);
		contacts.performItemClick(contacts.getChildAt(0), 0, contacts.getItemIdAtPosition(0));
		follow(PayoffActivity.class);
		waitFor("contact filled in", () -> screenTexts().contains("13912345678"));

		// Waits until ShareLists.pendingItems has entries, which the label names as the branches
		// fetched at start-up, before the branch dialog is opened.
		waitFor("the branches fetched at start-up", () -> ShareLists.pendingItems.size() > 0);
		click(R.id.tv_payoff_shop_input);
		waitFor("branch dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Picks the first branch; pump lets the dialog's click handling run before the next tap.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		pump();
		// Shop delivery is chosen before the address row is tapped, and the address picked there
		// becomes the send address checked below.
		click(R.id.rb_shop_delivery);
		click(R.id.rl_delivery_address);
		follow(ContactAddressManagerActivity.class);
		ListView addresses = (ListView) current.findViewById(R.id.list_address);
		waitFor("the saved address", () -> addresses.getChildCount() == 1);
		addresses.performItemClick(addresses.getChildAt(0), 0, addresses.getItemIdAtPosition(0));
		follow(PayoffActivity.class);
		// The delivery time is typed, so the field must take focus for type to be a real user
		// path.
		assertTrue("the delivery time takes typing", current.findViewById(R.id.et_deliveryTime).isFocusable());
		type(R.id.et_deliveryTime, "18:30");
		click(R.id.rl_paytype_client);
		click(R.id.btn_payoff_ok);
		follow(PayoffOrderResultActivity.class);
		String orderNo = ((TextView) current.findViewById(R.id.tv_payoff_order_result_orderno)).getText().toString();
		assertTrue(orderNo, orderNo.length() > 0);

		JSONObject order = serverOrders().getJSONObject(0);
		assertEquals(orderNo, order.getString("orderID"));
		// The price is the single 38.00 product from the banner, and payment 1 matches the client
		// payment row chosen above.
		assertEquals("38.00", order.getString("price"));
		assertEquals(1, order.getInt("payment"));
		assertEquals("13912345678", order.getString("phone"));
		JSONObject detail = new JSONObject(api("getOrderInfo?uid=10001&orderFormID=" + orderNo)).getJSONObject("data");
		// Joins consumeType, send address and send time with "|" so that one assertion reports all
		// three; shop delivery is expected as consumeType 0.
		assertEquals("0|Xinhua Road 1|18:30", detail.getInt("consumeType") + "|" + detail.getString("sendAddress") + "|" + detail.getString("sendTime"));

		click(R.id.btn_pay);
		waitFor("the payment outcome", () -> "支付失败，订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
		// The failed payment must leave the order's status at 1, the same value it had before.
		assertEquals(1, serverOrders().getJSONObject(0).getInt("status"));
	}

	/** The demo user's orders as the server lists them. */
	private JSONArray serverOrders() throws Exception {
		// status=-1 with page=1 asks for the first page of the user's orders.
		return new JSONObject(api("myOrderList?uid=10001&status=-1&page=1")).getJSONArray("data");
	}
}
