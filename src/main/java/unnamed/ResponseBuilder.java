/*
 * Turns a ServiceTask into the payload of an Android Message. handle picks a DataFetcher call by
 * task type, reads its arguments from the task's parameter map, puts the extracted data in msg.obj
 * and keeps the whole response. After the switch, msg.arg2 becomes 2 when msg.obj is null and
 * otherwise takes the response's dataStatus. ResultHandler then uses arg2 to choose a toast or a
 * log line before passing the result on.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResponseBuilder implements TaskHandler {

	@Override
	public void handle(Context mContext, ServiceTask task, Message msg) {
		// ob holds the full response so that its dataStatus can be copied into arg2; it stays null
		// in cases that produce no response, such as local card data.
		ApiResponse ob = null;		
		// 数据获取为空，则arg2 = 2。
		// 此方法中通过msg.obj获取数据，再对msg.arg2进行赋值。
		switch (task.getType()) {
		case 34:// 获取广告栏管理
			// On failure msg.obj gets this empty list rather than null, so arg2 is not forced to 2
			// and, with ob null, keeps its earlier value; arg1 is set to 2 only on success.
			ArrayList<ArticleInfo> adList = new ArrayList<ArticleInfo>();
	    	BannerResponse response = DataFetcher.getWelcomeInfo();
	    	if (response != null) {
				msg.obj = response.getBanners();
				msg.arg1 = 2;
				ob = response;
	    	}else {
	    		msg.obj = adList;		
	    	}
			break;				
		case 36://获取会员卡信息
			// With network type 0 no request is made and msg.obj is set to null, so arg2 ends as
			// 2. Cases 17, 33 and 39 follow the same rule.
			if (NetworkUtils.getNetworkType(mContext) == 0) {
				msg.obj = null;
				break;
			}			 
			NewsList resp2 = DataFetcher.getMembershipCard();//会员卡部分
			if (resp2 != null) {
				NewsList cardSortContentJson = resp2;
				msg.obj = cardSortContentJson.getItems();
				ob = cardSortContentJson;
			} 		
			break;
		case 0:// 获取首页广告
			AdvertisementResponse advertisementResponse = DataFetcher.getShopIndexAd();//首页部分
			if (advertisementResponse != null) {
				msg.obj = advertisementResponse.getAdvertisements();
				ob = advertisementResponse;
			}	
			break;
		case 1:// 获取商品分类列表		 
			CategoryListResponse categoryListResponse = DataFetcher
					.getGoodsTypeList((String) task.getParams().get("pageIndex")); //商品部分
			if (categoryListResponse != null) {
				msg.obj = categoryListResponse.getCategories();
				ob = categoryListResponse;
			} else {
				categoryListResponse = null;
			}
			break;
		case 3:// 获取商品信息
			String type1 = (String) task.getParams().get("pageIndex");
			DishListResponse dishResponse = DataFetcher.getGoodsList(
					(String) task.getParams().get("class1_id"),
					(String) task.getParams().get("class2_id"), type1); //商品部分
			// The holder is built every time but reaches msg.obj only when the fetch succeeds;
			// otherwise msg.obj is left untouched.
			ProductPoolPageHolder obj = new ProductPoolPageHolder();
			if (dishResponse != null) {
				obj.setItems(dishResponse.getDishes());
				obj.setChecked(true);
				msg.obj = obj;
				ob = dishResponse;
			}
			break;
		case 4:// 获取优惠券分类列表
			GiftMenuResponse giftTypesResponse = DataFetcher.getGiftsTypes(); //礼券部分
			if (giftTypesResponse != null) {
				msg.obj=giftTypesResponse.getMenus();
				ob = giftTypesResponse;
			}
			break;		
		case 5:// 获取商品优惠活动列表
			PromotionListResponse promotionListResponse = DataFetcher.getActivities((String) task.getParams().get("current_page")); //商品促销活动
			if (promotionListResponse != null) {
				msg.obj = promotionListResponse.getPromotionList();
				ob = promotionListResponse;
			}
			break;
		case 6:// 获取优惠券列表
			String type6 = (String) task.getParams().get("pageIndex");
			String class1_id = (String) task.getParams().get("class1_id");
			String class2_id = (String) task.getParams().get("class2_id");
			String giftType = (String) task.getParams().get("giftType");
			// Argument order matters: getGiftsList takes the page first, then the two class ids
			// and then the gift type.
			GiftPageResponse giftPageResponse = DataFetcher.getGiftsList(type6, class1_id, class2_id, giftType); //礼券列表
			if (giftPageResponse != null) {
				msg.obj=giftPageResponse.getGiftPage();
				ob = giftPageResponse;
			}			
			break;
		case 7:// 获取优惠券
			String giftID = (String) task.getParams().get("giftID");
			String giftType7 = (String) task.getParams().get("giftType");
			GiftDetailResponse giftDetailResponse= DataFetcher.getGiftDetail(giftID, giftType7); //礼品详情
			if (giftDetailResponse != null) {
				msg.obj = giftDetailResponse.getGift();
				ob = giftDetailResponse;
			}					
			break;
		case 8:// 获取商品订单信息
			String type8 = (String) task.getParams().get("pageIndex");
			String orderType = (String) task.getParams().get("order_type");
			// Integer.parseInt throws NumberFormatException if pageIndex is missing or not
			// numeric, and handle does not catch it.
			OrderListResponse jsonOrder = DataFetcher.getOrderList(Integer.parseInt(type8), orderType);
			if (jsonOrder != null) {
				msg.obj=jsonOrder.getOrders();
				ob = jsonOrder;
			}
			break;
		case 9:// 获取订单详细信息
			OrderDetailResponse orderInfoResponse = DataFetcher.getOrderInfo((String) task.getParams().get("orderId"));
			if (orderInfoResponse != null) {
				// Receivers read the goods under "list" and the order under "orderdetail".
				Map<String, Object> objItem2 = new HashMap<String, Object>(); //订单部分
				objItem2.put("list", orderInfoResponse.getGoods());
				objItem2.put("orderdetail", orderInfoResponse.getOrder());
		
				msg.obj = objItem2;
				ob = orderInfoResponse;
			}
			break;
		case 10:// 获取本地信息
	    	// This case uses local data only: ob stays null, so arg2 is not updated from a
	    	// dataStatus.
	    	CardRepository menuRespository = DataFetcher.getLocalInfo(mContext);
			if (menuRespository != null) {
				msg.obj = menuRespository.getCards();
			} 		
			break;
		case 11:// 获取留言信息
			SuggestionListResponse sugMsgResponse = DataFetcher.getMessages();
			if (sugMsgResponse != null) {
				msg.obj = sugMsgResponse.getSuggestions();
				ob = sugMsgResponse;
			}
			break;
		case 12:// 获取商品详细信息
			DishDetailResponse dishDetailResponse = DataFetcher.getGoodsDetail((String) task.getParams()
					.get("productId")); //商品的详情
			if (dishDetailResponse != null) {
				msg.obj=dishDetailResponse.getDish();
				ob = dishDetailResponse;
			}
			break;
		case 14:// 获取分店信息
			ApiResponse branch = DataFetcher.getBranchInfo();
			if (branch != null) {
				// Cases 14 and 15 pass the whole response object rather than an extracted list.
				msg.obj = branch;
				ob = branch;
			}
			break;
		case 15:// 获取店家动态信息
			ApiResponse news = DataFetcher.getShopNews(); //店家动态信息
			if (news != null) {
				msg.obj = news;
				ob = news;
			}
			break;
		case 17:// 获取会员资料
			if (NetworkUtils.getNetworkType(mContext) == 0) {
				msg.obj = null;
				break;
			}
			MyCardResponse merchantCardResponse = DataFetcher.getMerchantCard((String) task.getParams().get("uid"));//会员卡部分
			if (merchantCardResponse != null) {
				msg.obj = merchantCardResponse.getCard();
				ob = merchantCardResponse;
			} 		
			break;	
		case 33://获取个性优惠
	    	if(NetworkUtils.getNetworkType(mContext)==0){
	    		msg.obj = null;
	    		break;
	    	}
	    	PromotionResponse privilegeDetailResponse = DataFetcher.getPrivilegeDetail((String) task.getParams().get("privilegeId"));//个性优惠详情部分
	    	if (privilegeDetailResponse != null) {
	    		ProductBrief privilegeDetailInfo   = privilegeDetailResponse.getPromotion();// 个性优惠详细信息模块
	    		msg.obj = privilegeDetailInfo;
	    		ob = privilegeDetailResponse;
	    	}
	    	
			break;
		case 38:// 获取兑换记录
			RedeemOrderResponse redeemOrderResponse = DataFetcher.getExchangeRecords((String) task.getParams().get("pageIndex"));
			if (redeemOrderResponse != null) {
				msg.obj = redeemOrderResponse.getOrders();
				ob = redeemOrderResponse;
			}
			break;
		case 150:// 同步商品信息			 
			GoodsSyncResponse dlr = DataFetcher.getGoodsSync((String) task.getParams().get("dishUrl"));
			if (dlr != null) {
				msg.obj = dlr.getDishes();
				ob = dlr;
			}
			break;
		case 39:// 获取联系人、联系地址
			if (NetworkUtils.getNetworkType(mContext) == 0) {
				msg.obj = null;
				break;
			}			 			
			// isOnlyDefault must be numeric text, or parseInt throws.
			AddressBookResponse responseCA = DataFetcher.getContact(Integer.parseInt((String) task
					.getParams().get("isOnlyDefault")));
			if (responseCA != null) {
				// Index 0 holds the contacts and index 1 the addresses; receivers depend on this
				// order.
				Object[] objCA = new Object[2];
				objCA[0] = responseCA.getContacts();
				objCA[1] = responseCA.getAddresses();
				msg.obj = objCA;
				ob = responseCA;
			}
			break;
		case 37://获取积分礼券列表	 
			// The parameter keys map onto searchGifts as follows: keywords to query, integralCount
			// to score, pageIndex to page and wooGiftCount to flag.
			GiftItemListResponse gil = DataFetcher.searchGifts((String) task.getParams().get("keywords"), 
					(String) task.getParams().get("integralCount"), 
					(String) task.getParams().get("pageIndex"), 
					(String) task.getParams().get("wooGiftCount")); //商品礼品部分
			if (gil != null) {
				msg.obj = gil.getGifts();
				ob = gil;
			}							
			break; 
		}
		
		// msg.obj is assigned only inside a matching case, so for an unlisted type or a failed
		// fetch it keeps the value the message came in with.
		if (null == msg.obj) {
			msg.arg2 = 2;
		} else {

			if (ob != null) {
				msg.arg2 = ob.dataStatus;
				DebugLog.logVerbose("ObjFatory", "dataState:" + msg.arg2);
			}
		}
	}

}
