/*
 * Parses a redeem-order list into GiftOrderListItem objects, one for each element of the "data"
 * array, held in orders and returned by getOrders. The constructor stores the raw string before
 * calling parseOrders, which reads it from the json field. Every key is optional and is copied as
 * a string, except giftPic, which is a nested object, and giftType, which is converted to int. A
 * JSONException prints its trace and keeps the orders added before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemOrderResponse extends ApiResponse {

	private final String TAG = RedeemOrderResponse.class.getSimpleName();

	private String json;
	private List orders;

	public RedeemOrderResponse(String responseString) {
		super(responseString);
		json = responseString;
		orders = new ArrayList();
		parseOrders();
	}

	private void parseOrders() {
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("data")) {
				JSONArray json_array = obj.getJSONArray("data");
				for (int i = 0; i < json_array.length(); i++) {
					GiftOrderListItem gift = new GiftOrderListItem();
					JSONObject order_obj = json_array.getJSONObject(i);
					if (!order_obj.isNull("orderNumber")) {
						gift.setOrderId(order_obj.getString("orderNumber"));
					}
					if (!order_obj.isNull("giftID")) {
						gift.setGiftId(order_obj.getString("giftID"));
					}
					if (!order_obj.isNull("giftNumber")) {
						gift.setGiftCount(order_obj.getString("giftNumber"));
					}
					if (!order_obj.isNull("typeOfSend")) {
						gift.setTypeOfSend(order_obj.getString("typeOfSend"));
					}
					if (!order_obj.isNull("name")) {
						gift.setGiftName(order_obj.getString("name"));
					}
					if (!order_obj.isNull("totalScore")) {
						gift.setIntegralCount(order_obj.getString("totalScore"));
					}
					if (!order_obj.isNull("address")) {
						gift.setAddress(order_obj.getString("address"));
					}
					if (!order_obj.isNull("remark")) {
						gift.setRemark(order_obj.getString("remark"));
					}
					if (!order_obj.isNull("orderDate")) {
						gift.setOrderDate(order_obj.getString("orderDate"));
					}

					if (!order_obj.isNull("branchID")) {
						gift.setBranchId(order_obj.getString("branchID"));
					}
					if (!order_obj.isNull("redeemState")) {
						gift.setState(order_obj.getString("redeemState"));
					}

					if (!order_obj.isNull("verify")) {
						gift.setExchangeCode(order_obj.getString("verify"));
					}
					if (!order_obj.isNull("giftPic")) {
						// Here giftPic is a single object, not an array as in the gift-list
						// parsers, so an array value throws JSONException and ends parsing.
						JSONObject giftPic = order_obj.getJSONObject("giftPic");
						if (!giftPic.isNull("img")) {
							gift.setImageUrl(giftPic.getString("img"));
						}
					}
					if (!order_obj.isNull("giftType")) {
						// A non-numeric giftType string throws NumberFormatException from
						// Integer.parseInt, which the JSONException handler does not catch.
						gift.setGiftType(Integer.parseInt(order_obj.getString("giftType")));
					}
					// Each order is appended even when all of its keys were absent.
					orders.add(gift);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public List getOrders() {
		return orders;
	}
}
