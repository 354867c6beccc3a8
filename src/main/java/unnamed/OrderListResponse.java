/*
 * Turns an order-list reply into OrderDetailBean objects, one for each element of "data". Each
 * bean receives only a subset of what the detail reply provides: status, number, price, dates,
 * images, shop, payment, remark and phone, stored through setters with other names. A
 * JSONException stops the loop but keeps the orders already added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListResponse extends ApiResponse {
    private String json;
    
    private List orders;

    public OrderListResponse(String data) {
    	super(data);
        json = data;
        orders = new ArrayList<OrderDetailBean>();
        parse();
    }

    private void parse() {
        try {
            JSONObject parser = new JSONObject(json);

            if (!parser.isNull("data")) {
                JSONArray jsonArray = parser.getJSONArray("data");
                
                new OrderDetailBean();
                
                for (int i=0;i<jsonArray.length();i++) {
                	JSONObject json2 = jsonArray.getJSONObject(i);
                	
                	OrderDetailBean dataBean2 = new OrderDetailBean();
                	
                	if (!json2.isNull("status")) {
                		// Status and payment arrive as strings and go through Integer.parseInt. A
                		// non-numeric value throws NumberFormatException, which escapes the
                		// JSONException catch.
                		dataBean2.setStatus(Integer.parseInt(json2.getString("status")));
                    }

                    if (!json2.isNull("orderID")) {
                    	dataBean2.setOrderNo(json2.getString("orderID"));
                    }
                    
                    if (!json2.isNull("price")) {
                    	dataBean2.setShopName(json2.getString("price"));
                    }
                    
                    if (!json2.isNull("date")) {
                    	dataBean2.setCreateTime(json2.getString("date"));
                    }

                    if (!json2.isNull("images")) {
                    	JSONArray jsonArray2 = json2.getJSONArray("images");
                    	String[] images = new String[jsonArray2.length()];
                    	for(int j=0;j<jsonArray2.length();j++) {
                    		// Here images are objects with an "img" key; one without it throws and
                    		// ends the loop.
                    		JSONObject json3 = jsonArray2.getJSONObject(j);
                    		images[j] = json3.getString("img");
                    	}
                    	dataBean2.setImageUrls(images);
                    }

                    if (!json2.isNull("time")) {
                    	dataBean2.setPayTime(json2.getString("time"));
                    }

                    if (!json2.isNull("shop")) {
                    	dataBean2.setTitle(json2.getString("shop"));
                    }

                    if (!json2.isNull("payment")) {
                    	dataBean2.setPayType(Integer.parseInt(json2.getString("payment")));
                    }

                    if (!json2.isNull("remark")) {
                    	dataBean2.setPhone(json2.getString("remark"));
                    }

                    if (!json2.isNull("phone")) {
                    	dataBean2.setAddress(json2.getString("phone"));
                    }

                    // Beans are added even when they have no fields set.
                    orders.add(dataBean2);
                	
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
