/*
 * Parses a paged promotion-list reply into an ItemList holding ProductBrief entries. The
 * more-pages flag comes from "canGetMore", and each promotion's id, title, pictures, start and end
 * dates and status are copied through ProductBrief setters. The list is attached only when "data"
 * is present. Every exception is swallowed, so a reply that is not valid JSON leaves
 * getPromotionList returning null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionListResponse extends ApiResponse {
	private final String CAN_GET_MORE_KEY = "canGetMore";
    private final String PROMOTIONS_ID_KEY = "promotionsID";
	private final String PROMOTIONS_TITLE_KEY = "promotionsTitle";
	private final String PROMOTIONS_PIC_KEY = "promotionsPic";
	private final String START_DATE_KEY = "startDate";	// 开始时间
	private final String END_DATE_KEY = "endDate";		// 结束时间
	private final String IMG_KEY = "img";				// 图片
	private final String IMG_DATE_KEY = "imgDate";		// 图片更新时间
	private final String STATUS_KEY = "status";			// 当前状态
	private final String DATA_KEY = "data";				// 详细信息


	private ItemList promotionList;
    /**
     * Working entry reused by the loop; it ends up referring to the last promotion parsed.
     */
    private ProductBrief promotion;
	private ArrayList promotions ;// 详细信息


	public PromotionListResponse(String data) {
		super(data);
		promotions = new ArrayList<ProductBrief> ();
		try {
			JSONObject obj = new JSONObject(data);

			// Created only after the JSON parses, which is why invalid JSON leaves it null.
			promotionList = new ItemList();
			if(!obj.isNull(CAN_GET_MORE_KEY)) {
				promotionList.setHasMore(obj.getBoolean(CAN_GET_MORE_KEY));
			}

			if (!obj.isNull(DATA_KEY)) {
				JSONArray jsonObj = obj.getJSONArray(DATA_KEY); // 详细信息
				int len = jsonObj.length();
				for (int i = 0; i < len; i++) {
					JSONObject info = jsonObj.getJSONObject(i);
					promotion = new ProductBrief();
					if(!info.isNull(PROMOTIONS_ID_KEY)) {
                        promotion.setId(info.getString(PROMOTIONS_ID_KEY));	// ID
                    }
					if(!info.isNull(PROMOTIONS_TITLE_KEY)) {
                        promotion.setImageUrl(info.getString(PROMOTIONS_TITLE_KEY));
                    }
					if (!info.isNull(PROMOTIONS_PIC_KEY)) {
						JSONArray imgArray = info.getJSONArray(PROMOTIONS_PIC_KEY);
						int iLen = imgArray.length();
						// Each picture overwrites the previous one, so the last img and imgDate in
						// the array win.
						for (int j = 0; j < iLen; j++) {
							JSONObject img = imgArray.getJSONObject(j);
							if(!img.isNull(IMG_KEY)) {
                                promotion.setName(img.getString(IMG_KEY)); // 图片地址
                            }
							if(!img.isNull(IMG_DATE_KEY)) {
                                promotion.setUpdateTime(img.getLong(IMG_DATE_KEY)); // 更新时间
                            }
						}
					}
					if(!info.isNull(START_DATE_KEY)) {
                        promotion.setBrand(info.getString(START_DATE_KEY));	// 开始时间
                    }
					if(!info.isNull(END_DATE_KEY)) {
                        promotion.setCategory(info.getString(END_DATE_KEY));	// 结束时间
                    }
					if(!info.isNull(STATUS_KEY)) {
                        promotion.setType(info.getInt(STATUS_KEY));	// 当前状态
                    }
					promotions.add (promotion);

				}
				// Set only after the loop completes; an exception inside the loop leaves the
				// ItemList without a list, although the has-more flag may already be set.
				promotionList.setList (promotions);
			}
		} catch (Exception ex) {
		}
	}

	public ItemList getPromotionList() {
		return promotionList;
	}
}
