/*
 * Turns a dish-list reply into ProductListPoolBean objects, one for each element of "data".
 * Parsing happens only when the inherited code equals 100; in every other case getDishes returns
 * an empty list. A JSONException stops the loop, and dishes already added stay in the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DishListResponse extends ApiResponse {
    private String json;

    private List dishes;

    public DishListResponse(String data) {
        super(data);
        json = data;
        dishes = new ArrayList<ProductListPoolBean>();
        parse();
    }

    private void parse() {
        // A code other than 100 skips all JSON work and leaves dishes empty.
        if (code == 100) {
            try {
                JSONObject parser = new JSONObject(json);

                if (!parser.isNull("data")) {
                    JSONArray jsonArray = parser.getJSONArray("data");

                    for (int i=0;i<jsonArray.length();i++) {
                    	JSONObject json2 = jsonArray.getJSONObject(i);
                    	
                    	ProductListPoolBean dataBean = new ProductListPoolBean();

                    	if (!json2.isNull("dishID")) {
                    		dataBean.setId(json2.getString("dishID"));
                        }
                        if (!json2.isNull("dishName")) {
                        	dataBean.setName(json2.getString("dishName"));
                        }
                    	if (!json2.isNull("dishPrice")) {
                    		dataBean.setPrice(json2.getString("dishPrice"));
                    	}
                    	
                    	if (!json2.isNull("dishMainPic")) {
                    		JSONArray jsonArray2 = json2.getJSONArray("dishMainPic");
                    		
                    		// Only the first picture becomes the list thumbnail; an empty picture
                    		// array leaves the URL unset.
                    		if (jsonArray2.length() > 0) {
                    			JSONObject json3 = jsonArray2.getJSONObject(0);
                    			if (!json3.isNull("img")) {
                    				dataBean.setPicUrl(json3.getString("img"));
                    			}
                    		}
                    	}
                        
                        if (!json2.isNull("update_time")) {
                            dataBean.setUpdateTime(json2.getString("update_time"));
                        }
                        
                        if (!json2.isNull("showPrice")) {
                        	// The flag is true only for the exact string "1".
                        	dataBean.setShowPrice(json2.getString("showPrice").equals("1"));
                        }
                        
                        dishes.add(dataBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List getDishes() {
        return dishes;
    }
}
