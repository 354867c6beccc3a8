/*
 * Parses an order-detail reply into one OrderDetailBean plus a list of OrderDetailItemBean goods.
 * The order is created only when "data" exists, so getOrder returns null otherwise, while goods
 * always starts as an empty list. Reply keys are stored through setters with other names, for
 * example "price" through setShopName and "remark" through setPhone. A JSONException stops parsing
 * but keeps what was already set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailResponse extends ApiResponse {
    private String json;
    
    private List goods;
    private OrderDetailBean order;

    public OrderDetailResponse(String data) {
    	super(data);
        json = data;
        goods = new ArrayList<OrderDetailItemBean>();
        parse();
    }

    private void parse() {
        try {
            JSONObject parser = new JSONObject(json);

            if (!parser.isNull("data")) {
                JSONObject dataJson = parser.getJSONObject("data");
                
                new OrderDetailItemBean();

                order = new OrderDetailBean();
                
                if (!dataJson.isNull("status")) {
                	// Numeric fields arrive as strings and go through Integer.parseInt. A
                	// non-numeric value throws NumberFormatException, which the JSONException
                	// catch below does not handle, so it leaves the constructor.
                	order.setStatus(Integer.parseInt(dataJson.getString("status")));
                }

                if (!dataJson.isNull("orderID")) {
                	order.setOrderNo(dataJson.getString("orderID"));
                }
                
                if (!dataJson.isNull("price")) {
                	order.setShopName(dataJson.getString("price"));
                }
                
                if (!dataJson.isNull("date")) {
                	order.setCreateTime(dataJson.getString("date"));
                }

                // Order-level images are plain strings, unlike the goods images further down,
                // which are objects holding an "img" key.
                if (!dataJson.isNull("images")) {
                	JSONArray jsonArray = dataJson.getJSONArray("images");
                	String[] images = new String[jsonArray.length()];
                	for(int j=0;j<jsonArray.length();j++) {
                		images[j] = jsonArray.getString(j);
                	}
                	order.setImageUrls(images);
                }

                if (!dataJson.isNull("time")) {
                	order.setPayTime(dataJson.getString("time"));
                }

                if (!dataJson.isNull("shop")) {
                	order.setTitle(dataJson.getString("shop"));
                }

                if (!dataJson.isNull("branchId")) {
                	order.setReceiverName(dataJson.getString("branchId"));
                }

                if (!dataJson.isNull("payment")) {
                	order.setPayType(Integer.parseInt(dataJson.getString("payment")));
                }

                if (!dataJson.isNull("remark")) {
                   order.setPhone(dataJson.getString("remark"));
                }

                if (!dataJson.isNull("phone")) {
                   order.setAddress(dataJson.getString("phone"));
                }

                if (!dataJson.isNull("contactName")) {
                	order.setExpressCompany(dataJson.getString("contactName"));
                }

                if (!dataJson.isNull("consumeType")) {
                	
                	order.setDeliveryType(Integer.valueOf(dataJson.getString("consumeType")).intValue());
                }

                if (!dataJson.isNull("sendAddress")) {
                	order.setExpressNo(dataJson.getString("sendAddress"));
                }

                if (!dataJson.isNull("sendTime")) {
                	order.setRemark(dataJson.getString("sendTime"));
                }
                
                // There is no isNull check on "goods", so a missing key throws JSONException. The
                // order then keeps the fields set above, and goods stays empty.
                JSONArray jsonArray = dataJson.getJSONArray("goods");
                for (int j=0;j<jsonArray.length();j++) {
                	JSONObject json2 = jsonArray.getJSONObject(j);
                	
                	OrderDetailItemBean dataBean2 = new OrderDetailItemBean();
                	
                	if (!json2.isNull("goodsID")) {
                		dataBean2.setProductId(json2.getString("goodsID"));
                    }
                    if (!json2.isNull("goodsName")) {
                    	dataBean2.setProductName(json2.getString("goodsName"));
                    }
                	if (!json2.isNull("goodsPrice")) {
                		dataBean2.setProductPrice(json2.getString("goodsPrice"));
                	}
                	if (!json2.isNull("goodsIntro")) {
                		dataBean2.setProductContent(json2.getString("goodsIntro"));
                	}
                	if (!json2.isNull("goodsCount")) {
                		dataBean2.setProductCount(json2.getString("goodsCount"));
                	}
                	if (!json2.isNull("goodsImages")) {
                		JSONArray jsonArray2 = json2.getJSONArray("goodsImages");
                    	String[] images = new String[jsonArray2.length()];
                    	for(int j2=0;j2<jsonArray2.length();j2++) {
                    		JSONObject json3 = jsonArray2.getJSONObject(j2);
                    		// An image object without "img" throws, which ends parsing of this and
                    		// all later goods.
                    		images[j2] = json3.getString("img");
                    	}
                    	dataBean2.setImageUrls(images);
                	}

                    goods.add(dataBean2);
                	
                }
                
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List getGoods() {
        return goods;
    }

    public OrderDetailBean getOrder() {
        return order;
    }
}
