/*
 * Parses one gift's details into a GiftDetailBean that the constructor creates and getGift
 * exposes. The constructor stores the raw string first because parseGift reads it from the json
 * field, so that assignment must come before the call. Each scalar key is optional, and a null or
 * absent key leaves the bean's field at its default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetailResponse extends ApiResponse {

	private String json;
	private GiftDetailBean gift;
	private List pictures;

	public GiftDetailResponse(String responseString) {
		super(responseString);
		json = responseString;
		gift = new GiftDetailBean();
		pictures = new ArrayList();
		parseGift();
	}

	private void parseGift() {
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("data")) {
				JSONObject gift_obj = obj.getJSONObject("data");
				if (!gift_obj.isNull("giftID")) {
					gift.setGiftId(gift_obj.getString("giftID"));
				}
				if (!gift_obj.isNull("giftName")) {
					gift.setGiftName(gift_obj.getString("giftName"));
				}
				if (!gift_obj.isNull("giftPrice")) {
					gift.setGiftPrice(gift_obj.getString("giftPrice"));
				}
				if (!gift_obj.isNull("brands")) {
					gift.setBrand(gift_obj.getString("brands"));
				}
				if (!gift_obj.isNull("giftIntegral")) {
					gift.setGiftIntegral(gift_obj.getString("giftIntegral"));
				}
				if (!gift_obj.isNull("giftContent")) {
					gift.setContent(gift_obj.getString("giftContent"));
				}
				if (!gift_obj.isNull("typeOfSend")) {
					gift.setTypeOfSend(gift_obj.getString("typeOfSend"));
				}
				if (!gift_obj.isNull("giftPic")) {
					// Only entries that carry an "img" are kept, so the picture list can be
					// shorter than the array; setPicUrls is called only when giftPic is present,
					// so without it the bean never receives the list.
					JSONArray pictures_jsons = gift_obj.getJSONArray("giftPic");
					for (int i = 0; i < pictures_jsons.length(); i++) {
						JSONObject picture_json = pictures_jsons.getJSONObject(i);
						if (!picture_json.isNull("img")) {
							pictures.add(picture_json.getString("img"));
						}
					}
					gift.setPicUrls(pictures);
				}
				if (!gift_obj.isNull("stock")) {
					gift.setStock(gift_obj.getString("stock"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public GiftDetailBean getGift() {
		return gift;
	}
}
