/*
 * Turns a news reply into CartProduct items, one for each element of "data". Level, title, image
 * and content are copied through the item setters. A JSONException stops the loop, and items
 * parsed before it stay in the list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsList extends ApiResponse {
	private static final String TAG = NewsList.class.getSimpleName();
    private static String LEVEL_KEY = "level";
    private static String TITLE_KEY = "title";
    private static String IMAGE_KEY = "image";
    private static String CONTENT_KEY = "content";
    private ArrayList items = null;
    /**
     * Working item reused across loop iterations; after construction it refers to the last item
     * parsed.
     */
    private CartProduct currentItem = null;

    public NewsList (String data) {
        super (data);
        items = new ArrayList<CartProduct>();
        try {
            JSONObject obj = new JSONObject (data);
            if (!obj.isNull ("data")) {
                JSONArray jsonArray = obj.getJSONArray ("data");
                int len = jsonArray.length();
                for ( int i = 0; i < len ; i++) {
                    JSONObject objJson = jsonArray.getJSONObject (i);
                    currentItem = new CartProduct();
                    if (!objJson.isNull (LEVEL_KEY)) {
                        currentItem.setProductId (objJson.getString (LEVEL_KEY));
                    }
                    if (!objJson.isNull (TITLE_KEY)) {
                        currentItem.setProductName (objJson.getString (TITLE_KEY));
                    }
                    if (!objJson.isNull (IMAGE_KEY)) {
                        JSONArray jsonbillArray = objJson.getJSONArray (IMAGE_KEY);
                        int jsonlen = jsonbillArray.length();
                        // Each picture overwrites the previous one, so the last img and imgDate in
                        // the array are what the item keeps.
                        for ( int j = 0; j < jsonlen ; j++) {
                            JSONObject bill = jsonbillArray.getJSONObject (j);
                            if (!bill.isNull ("img")) {
                                currentItem.setImageUrl (bill.getString ("img"));               ///图片
                            }
                            if (!bill.isNull ("imgDate")) {
                                currentItem.setUpdateTime (bill.getLong ("imgDate"));
                            }
                        }
                    }
                    if (!objJson.isNull (CONTENT_KEY)) {
                        currentItem.setSummary (objJson.getString (CONTENT_KEY));
                    }
                    // Items are added even when none of the keys were present.
                    items.add (currentItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public ArrayList getItems() {
        return items;
    }
}
