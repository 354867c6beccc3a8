/*
 * Fetches each kind of shop data with one request through AppUtils.httpGet and wraps the returned
 * text in a matching response object, or returns null. All methods except getLocalInfo build the
 * request with UrlBuilder.buildShopUrl, which adds the shop id, and then pass the raw string to
 * the response constructor. Two acceptance tests are used: some methods accept any non-empty text,
 * while others require the exact text "code":100 to appear in it. ResponseBuilder maps task types
 * onto most of these methods and treats a null result as an empty-data status.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class DataFetcher {
	/**
	 * Simple class name, used both as the log tag and as the message prefix in the verbose logs
	 * below.
	 */
	private static final String logTag = DataFetcher.class.getSimpleName();

	/**
	 * Requests the current user's contacts and addresses, sending onlyDefault as its decimal text.
	 * The catch covers Exception and also wraps the URL building, so any failure there, including
	 * in reading the current user, returns null.
	 */
	public static AddressBookResponse getContact(int onlyDefault) {
		try {
			String info = AppUtils.httpGet(UrlBuilder.buildShopUrl(
					"getContactAndAddress",
					"uid",
					AppUtils.currentUser.getUserId(),
					"isOnlyDefault",
					onlyDefault+""));
			DebugLog.logVerbose(logTag, logTag + " getContact " + " info "+ info);
			// Any non-empty body is accepted; unlike the gift and order methods, no "code" check
			// is made here.
			return info != null && info.length() > 0 ? new AddressBookResponse(
					info) : null;
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * The URL is built before the try, so an exception there reaches the caller. The body is kept
	 * only if it contains "code":100 as exact text, with no space after the colon.
	 */
	public static GiftDetailResponse getGiftDetail(String giftId, String giftType) {
		String url = UrlBuilder.buildShopUrl("giftDetailByID_GetImp", "giftID",
				giftId, "giftType", giftType);

		GiftDetailResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.contains("\"code\":100") ? new GiftDetailResponse(
					jstr) : null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * pageIndex is sent as "page" and the two class ids as firstMenuID and secondMenuID. All
	 * values are passed as given, so a null argument is appended as the text "null".
	 */
	public static GiftPageResponse getGiftsList(String pageIndex,
			String class1_id, String class2_id, String giftType) {
		String url = UrlBuilder.buildShopUrl("giftsList_GetImp", "firstMenuID",
				class1_id, "secondMenuID", class2_id, "page", pageIndex, "giftType", giftType);

		GiftPageResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.contains("\"code\":100") ? new GiftPageResponse(
					jstr) : null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Makes no request and just constructs a CardRepository over the given context, so this never
	 * returns null.
	 */
	public static CardRepository getLocalInfo(Context context) {
		return new CardRepository(context);
	}

	/**
	 * current_page is turned into text with +"" and sent as "page", and order_type is sent as
	 * "status". For example, page 2 of status "1" gives
	 * myOrderList?uid=<id>&status=1&page=2&shopid=<shop>.
	 */
	public static OrderListResponse getOrderList(int current_page, String order_type) {
		String url = UrlBuilder.buildShopUrl("myOrderList", "uid",
				AppUtils.currentUser.getUserId(), "status", order_type, "page",
				current_page+"");
		
		OrderListResponse resp = null;
		try {
			String orderJson = AppUtils.httpGet(url);
			resp = orderJson != null && orderJson.contains("\"code\":100") ? new OrderListResponse(
					orderJson) : null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * When classify_second is "-1", the secondMenuID pair is left out entirely, so the query
	 * filters by classify_first alone; any other value, even null, is sent.
	 */
	public static DishListResponse getGoodsList(String classify_first,
			final String classify_second, String page) {
		String url;
		if ("-1".equals(classify_second)) {// 未选择二级目录
			url = UrlBuilder.buildShopUrl("goodsListByType_GetImp",
					"firstMenuID", classify_first, "page", page);
		} else {
			url = UrlBuilder.buildShopUrl("goodsListByType_GetImp",
					"firstMenuID", classify_first, "secondMenuID",
					classify_second, "page", page);
		}
		DishListResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			DebugLog.logVerbose(logTag, "瀑布流页面:" + jstr);
			response = jstr != null && jstr.length() > 0 ? new DishListResponse(
					jstr)
					: null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Sends no parameter apart from the shop id, giving ShopIndexAd?shopid=<shop>.
	 */
	public static AdvertisementResponse getShopIndexAd() {
		String url = UrlBuilder.buildShopUrl("ShopIndexAd");

		AdvertisementResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.length() > 0 ? new AdvertisementResponse(
					jstr) : null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * An empty body yields null, and so does any exception from the request or from the
	 * constructor.
	 */
	public static CategoryListResponse getGoodsTypeList(String showImage) {
		CategoryListResponse response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder.buildShopUrl("goodsTypeByshop_GetImp"));

			response = jstr != null && jstr.length() > 0 ? new CategoryListResponse(
					jstr)
					: null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * Uses the same "code":100 text rule as getGiftDetail.
	 */
	public static GiftMenuResponse getGiftsTypes() {
		String url = UrlBuilder.buildShopUrl("getImpGiftsTypeListByShop");
		GiftMenuResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.contains("\"code\":100") ? new GiftMenuResponse(
					jstr)
					: null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * The parameter names differ from the keys sent: query goes out as keyString, pageIndex as
	 * page and wooGiftCount as flag, while score keeps its name.
	 */
	public static GiftItemListResponse searchGifts(
			String query, String score, String pageIndex,
			String wooGiftCount) {
		String url = UrlBuilder.buildShopUrl("getGiftSearchResult", 
				"keyString", query, 
				"score", score, 
				"page", pageIndex, 
				"flag", wooGiftCount);
		GiftItemListResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.contains("\"code\":100") ? new GiftItemListResponse(
					jstr)
					: null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	public static BranchListResponse getBranchInfo() {
		BranchListResponse response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder
					.buildShopUrl("BranchInfo"));
			response = jstr != null && jstr.length() > 0 ? new BranchListResponse(
					jstr)
					: null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * orderFromId is sent under the key orderFormID, together with the current user id, which is
	 * read before the try.
	 */
	public static OrderDetailResponse getOrderInfo(String orderFromId) {
		String url = UrlBuilder.buildShopUrl("getOrderInfo",
				"uid", AppUtils.currentUser.getUserId(),
				"orderFormID", orderFromId);

		OrderDetailResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.contains("\"code\":100") ? new OrderDetailResponse(
					jstr)
					: null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * A caught exception is printed here, but the result is still null, the same as for an empty
	 * body.
	 */
	public static NewsListResponse getShopNews() {
		try {
			String jstr = AppUtils.httpGet(UrlBuilder.buildShopUrl("ShopNews"));
			if (jstr != null && jstr.length() > 0) {
				return new NewsListResponse(jstr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static PromotionListResponse getActivities(String pageIndex) {
		PromotionListResponse response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder.buildShopUrl("Activity",
					"page", pageIndex));
			response = jstr != null && jstr.length() > 0 ? new PromotionListResponse(
					jstr)
					: null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * Returns only the summary list taken from the parsed ScoreHistoryResponse, not the response
	 * itself. The uid comes from the caller rather than from the current user.
	 */
	public static TimestampedList getCreditsDetail(String uid) {
		TimestampedList response2 = null;
		new TimestampedList();
		try {
			String jstr = AppUtils.httpGet(UrlBuilder.buildShopUrl(
					"creditsDetail", "uid", uid));
			if (jstr != null && jstr.length() > 0) {
				response2 = new ScoreHistoryResponse(jstr).getSummary();
			}
		} catch (Exception e) {

		}
		return response2;
	}

	public static NewsList getMembershipCard() {
		NewsList response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder
					.buildShopUrl("UserCard"));
			DebugLog.logVerbose(logTag, logTag + " getMembershipcardSortContent"
					+ " info " + jstr);

			response = jstr != null && jstr.length() > 0 ? new NewsList(jstr)
					: null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * productId is sent under the key dishID.
	 */
	public static DishDetailResponse getGoodsDetail(String productId) {
		String url = UrlBuilder.buildShopUrl("goodsDetailByID_GetImp",
				"dishID", productId);

		DishDetailResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.contains("\"code\":100") ? new DishDetailResponse(
					jstr)
					: null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	public static BannerResponse getWelcomeInfo() {
		BannerResponse response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder
					.buildShopUrl("StartPic"));
			DebugLog.logVerbose(logTag, logTag + " getWelcomeInfoInfo" + " info "
					+ jstr);

			response = jstr != null && jstr.length() > 0 ? new BannerResponse(
					jstr) : null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * Builds the myCard request from the uid argument, not from the current user.
	 */
	public static MyCardResponse getMerchantCard(String uid) {
		MyCardResponse response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder.buildShopUrl("myCard",
					"uid", uid));
			DebugLog.logVerbose(logTag, logTag + " getMechantInfoListContent"
					+ " info " + jstr);

			response = jstr != null && jstr.length() > 0 ? new MyCardResponse(
					jstr)
					: null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * privilegeId is sent under the key promotionsID.
	 */
	public static PromotionResponse getPrivilegeDetail(String privilegeId) {
		PromotionResponse response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder.buildShopUrl(
					"ActivityInfo", "promotionsID", privilegeId));
			DebugLog.logVerbose(logTag, logTag + " getPrivilegeDetailContent"
					+ " info " + jstr);
			response = jstr != null && jstr.length() > 0 ? new PromotionResponse(
					jstr)
					: null;

		} catch (Exception e) {

		}
		return response;
	}

	public static RedeemOrderResponse getExchangeRecords(String pageIndex) {
		String url = UrlBuilder.buildShopUrl("shopGiftExchangeRecords",
				"uid", AppUtils.currentUser.getUserId(),
				"page", pageIndex);
		RedeemOrderResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);
			response = jstr != null && jstr.contains("\"code\":100") ? new RedeemOrderResponse(
					jstr)
					: null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	} 

	/**
	 * Here the current user id is read inside the try, so a failure while reading it yields null.
	 */
	public static SuggestionListResponse getMessages() {
		SuggestionListResponse response = null;
		try {
			String jstr = AppUtils.httpGet(UrlBuilder
					.buildShopUrl("myMessage", "uid", AppUtils.currentUser.getUserId()));

			response = jstr != null && jstr.length() > 0 ? new SuggestionListResponse(
					jstr)
					: null;
		} catch (Exception e) {

		}
		return response;
	}

	/**
	 * type is fixed to "0"; for example, a dishUrl of x gives
	 * goodsSync?dish=x&type=0&shopid=<shop>.
	 */
	public static GoodsSyncResponse getGoodsSync(String dishUrl) {
		String url = UrlBuilder.buildShopUrl("goodsSync", "dish", dishUrl,
				"type", "0");
		GoodsSyncResponse response = null;
		try {
			String jstr = AppUtils.httpGet(url);

			response = jstr != null && jstr.contains("\"code\":100") ? new GoodsSyncResponse(
					jstr)
					: null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}
}
