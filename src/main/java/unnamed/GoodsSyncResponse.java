/*
 * Parses a dish sync reply into a list of ProductDetailBean objects, one per entry of the data
 * array, in array order. Each dish records a change flag in updateType, along with its name,
 * price, content, update date and an optional single picture.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSyncResponse extends ApiResponse {

    private String json;
    private List dishes;

    public GoodsSyncResponse(String response) {
        super(response);
        json = response;
        dishes = new ArrayList();
        parseDishes();
    }

    private void parseDishes() {
        try {
            JSONObject jsonRoot = new JSONObject(json);
            if (!jsonRoot.isNull("data")) {
                JSONArray jsonArray = jsonRoot.getJSONArray("data");
                // A JSONException inside the loop stops at that dish; dishes already added stay in
                // the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonDish = jsonArray.getJSONObject(i);
                    ProductDetailBean dish = new ProductDetailBean();

                    if (!jsonDish.isNull("dishID")) {
                        // dishID is read as a string and then parsed, so "12" gives 12. A
                        // non-numeric value throws NumberFormatException out of the constructor,
                        // because only JSONException is caught.
                        dish.setProductId(Integer.parseInt(jsonDish.getString("dishID")));
                    }
                    if (!jsonDish.isNull("flag")) {
                        dish.setUpdateType(jsonDish.getInt("flag"));
                    }
                    if (!jsonDish.isNull("dishName")) {
                        dish.setProductName(jsonDish.getString("dishName"));
                    }
                    if (!jsonDish.isNull("dishPrice")) {
                        // The price is kept as the reply's text and not converted to a number.
                        dish.setPrice(jsonDish.getString("dishPrice"));
                    }
                    if (!jsonDish.isNull("dishContent")) {
                        dish.setContent(jsonDish.getString("dishContent"));
                    }
                    if (!jsonDish.isNull("dishPic")) {
                        JSONObject jsonPic = jsonDish.getJSONObject("dishPic");

                        ImageExtend image = new ImageExtend();
                        if (!jsonPic.isNull("img"))
                            image.setUrl(jsonPic.getString("img"));
                        if (!jsonPic.isNull("imgDate"))
                            image.setUpdateTime(jsonPic.getLong("imgDate"));

                        // When dishPic is present, the picture list holds exactly one image;
                        // otherwise the list is left unset.
                        List list = new ArrayList();
                        list.add(image);
                        dish.setPics(list);
                    }
                    if (!jsonDish.isNull("updateDate")) {
                        dish.setUpdateTime(jsonDish.getString("updateDate"));
                    }
                    if (!jsonDish.isNull("showPrice")) {
                        String showPrice = jsonDish.getString("showPrice");
                        // Only the exact string "1" enables the price; "0", "true" or an empty
                        // string all give false.
                        dish.setShowPrice(showPrice.equals("1"));
                    }
                    dishes.add(dish);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    public List getDishes() {
        return dishes;
    }
}
