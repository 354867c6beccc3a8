/*
 * Parses a membership card reply after ApiResponse has read the same text, keeping its own copy of
 * message and code. It copies the keys of the data object into an OrderInfo through its setters.
 * The card image and the new and old card numbers go in as strings; the level, top level and the
 * two integral values go in as ints. A JSONException is printed and leaves any earlier fields set.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCardResponse extends ApiResponse {

	private String message2 = "";
	private int resultCode = 0;

	private OrderInfo cardInfo;

	public MemberCardResponse(String content) {
		super(content);

		if (content != null) {
			try {
				JSONObject jsonObject = new JSONObject(content);
				// Created only when content is non-null, so getCardInfo returns null for a null
				// reply.
				cardInfo = new OrderInfo();

				if (!jsonObject.isNull("message")) {
					message2 = jsonObject.getString("message");
				}

				if (!jsonObject.isNull("code")) {
					resultCode = jsonObject.getInt("code");
				}

				if (!jsonObject.isNull("data")) {
					JSONObject cardItemObject = jsonObject.getJSONObject("data");

					if (!cardItemObject.isNull("cardPic")) {
						cardInfo.setReceiverPhone(cardItemObject.getString("cardPic"));
					}

					if (!cardItemObject.isNull("accumulatedIntegral")) {
						cardInfo.setDeliveryType(cardItemObject.getInt("accumulatedIntegral"));
					}

					if (!cardItemObject.isNull("cardIntegral")) {
						cardInfo.setPayType(cardItemObject.getInt("cardIntegral"));
					}

					if (!cardItemObject.isNull("oldcardNumber")) {
						cardInfo.setReceiverName(cardItemObject.getString("oldcardNumber"));
					}

					if (!cardItemObject.isNull("cardNumber")) {
						cardInfo.setOrderId(cardItemObject.getString("cardNumber"));
					}

					if (!cardItemObject.isNull("cardLevel")) {
						cardInfo.setOrderState(cardItemObject.getInt("cardLevel"));
					}

					if (!cardItemObject.isNull("topLevel")) {
						cardInfo.setRefundState(cardItemObject.getInt("topLevel"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public OrderInfo getCardInfo() {
		return cardInfo;
	}

	public String getMessage() {
		return message2;
	}

	public int getResultCode() {
		return resultCode;
	}

}
