/*
 * Parses a reply into GiftListItemBean items the same way the gift-list parser does, then wraps
 * them in an ItemsPage that getGiftPage returns. The constructor sets result to an empty
 * ItemsPage, so getGiftPage never returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftPageResponse extends ApiResponse {

	private String json;
	private List gifts;
	private ItemsPage result;

	public GiftPageResponse(String responseString) {
		super(responseString);
		json = responseString;
		gifts = new ArrayList();
		result = new ItemsPage();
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
						if (giftPic_json_array.length() > 0) {
							JSONObject giftPic = giftPic_json_array.getJSONObject(0);
							if (!giftPic.isNull("img")) {
								gift.setImageUrl(giftPic.getString("img"));
							}
						}
					}
					if (!gift_obj.isNull("giftType")) {
						gift.setGiftType(Integer.parseInt(gift_obj.getString("giftType")));
					}
					gifts.add(gift);
				}
				// The page is replaced only after every item has parsed. A null "data" or a
				// JSONException mid-loop leaves the empty default page, even if some gifts were
				// already collected.
				result = new ItemsPage(gifts, true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public ItemsPage getGiftPage() {
		return result;
	}

}
