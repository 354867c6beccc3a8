/*
 * Parses a gift-list reply into GiftListItemBean objects, one for each element of the "data"
 * array, stored in gifts and returned by getGifts. The list is built in the constructor before
 * parsing, so it is never null. A JSONException prints its trace and keeps the gifts added before
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftItemListResponse extends ApiResponse {

	private String json;
	private List gifts;

	public GiftItemListResponse(String responseString) {
		super(responseString);
		json = responseString;
		gifts = new ArrayList();
		parseGifts();
	}

	private void parseGifts() {
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("data")) {
				JSONArray json_array = obj.getJSONArray("data");
				for (int i = 0; i < json_array.length(); i++) {
					GiftListItemBean gift = new GiftListItemBean();
					JSONObject gift_obj = json_array.getJSONObject(i);
					if (!gift_obj.isNull("giftID")) {
						gift.setId(gift_obj.getString("giftID"));
					}
					if (!gift_obj.isNull("giftName")) {
						gift.setTitle(gift_obj.getString("giftName"));
					}
					if (!gift_obj.isNull("giftIntegral")) {
						gift.setIntegralCount(gift_obj.getString("giftIntegral"));
					}
					if (!gift_obj.isNull("giftContent")) {
						gift.setContent(gift_obj.getString("giftContent"));
					}
					if (!gift_obj.isNull("giftPic")) {
						JSONArray giftPic_json_array = gift_obj.getJSONArray("giftPic");
						// Only the first picture's "img" becomes the image URL; an empty giftPic
						// array leaves it unset.
						if (giftPic_json_array.length() > 0) {
							JSONObject giftPic = giftPic_json_array.getJSONObject(0);
							if (!giftPic.isNull("img")) {
								gift.setImageUrl(giftPic.getString("img"));
							}
						}
					}
					if (!gift_obj.isNull("giftType")) {
						// giftType arrives as a string and goes through Integer.parseInt, whose
						// NumberFormatException is not caught by the JSONException handler.
						gift.setGiftType(Integer.parseInt(gift_obj.getString("giftType")));
					}
					gifts.add(gift);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public List getGifts() {
		return gifts;
	}

}
