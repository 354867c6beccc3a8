/*
 * Parses a single promotion reply into a ProductBrief whose options list holds ActivityInfo
 * dishes. Title, content and pictures are copied onto the promotion, and each element of
 * "dishOfPromotions" becomes a dish with id, name, price, picture, content and number. The
 * promotion is set to null when "data" is missing or when any exception occurs, so a caller either
 * gets a complete promotion or null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionResponse extends ApiResponse {

    ProductBrief promotion = null;
    /**
     * Filled during construction and attached to the promotion as its options.
     */
    private ArrayList dishes = null;

    public PromotionResponse (String data) {
        super (data);
        promotion = new ProductBrief();
        dishes = new ArrayList<ActivityInfo>();
        try {
            JSONObject obj = new JSONObject (data);
            if ( !obj.isNull ("data")) {
                JSONObject objJson = obj.getJSONObject("data");
                if ( !objJson.isNull ("promotionsTitle")){
                    promotion.setImageUrl(objJson.getString("promotionsTitle"));
                }
                if ( !objJson.isNull ("promotionsContent")){
                    promotion.setSubtitle(objJson.getString("promotionsContent"));
                }

                if ( !objJson.isNull("promotionsPic")) {
                    JSONArray jsonArray = objJson.getJSONArray("promotionsPic");
                    int len = jsonArray.length();
                    // Only the last picture's img and imgDate remain on the promotion, because
                    // each iteration overwrites them.
                    for (int i = 0; i < len; i++) {
                        JSONObject img=jsonArray.getJSONObject(i);
                        if ( !img.isNull("img")) {
                            promotion.setName(img.getString("img"));       //图片地址
                        }
                        if ( !img.isNull("imgDate")) {
                            promotion.setUpdateTime(img.getLong("imgDate"));
                        }
                    }
                }

                if ( !objJson.isNull ("dishOfPromotions")) {
                    JSONArray jsonDish = objJson.getJSONArray("dishOfPromotions");
                    int length = jsonDish.length ();
                    for (int i=0;i<length;i++) {
                        JSONObject diahInfo = jsonDish.getJSONObject(i);
                        // Dish fields go through setters with other names: the id through
                        // setPicUrl, the name through setDescription, the picture through
                        // setTitle, the content through setStock and the number through setDate.
                        ActivityInfo dish = new ActivityInfo();
                        if ( !diahInfo.isNull ("dishID")) {
                            dish.setPicUrl (diahInfo.getString ("dishID"));
                        }
                        if ( !diahInfo.isNull ("dishName")) {
                            dish.setDescription(diahInfo.getString("dishName"));
                        }
                        if ( !diahInfo.isNull ("dishPrice")){
                            dish.setPrice(diahInfo.getString("dishPrice"));			///价格
                        }
                        if ( !diahInfo.isNull ("dishPic")) {
                            JSONArray jsonpArray = diahInfo.getJSONArray("dishPic");
                            int len = jsonpArray.length();

                            // As with the promotion itself, the last picture in dishPic overwrites
                            // any earlier one.
                            for (int j = 0; j < len; j++) {
                                JSONObject dishPic = jsonpArray.getJSONObject(j);
                                if ( !dishPic.isNull("img")) {                    ///图片地址
                                    dish.setTitle(dishPic.getString("img"));
                                }
                                if ( !dishPic.isNull("imgDate")) {
                                    dish.setUpdateTime(dishPic.getLong("imgDate"));
                                }
                            }
                        }
                        if ( !diahInfo.isNull ("dishContent")) {
                            dish.setStock(diahInfo.getString ("dishContent"));
                        }
                        if ( !diahInfo.isNull ("dishNumber")) {
                            dish.setDate(diahInfo.getString ("dishNumber"));
                        }
                        dishes.add (dish);
                    }
                }
                // Attached even when "dishOfPromotions" was absent, so a promotion with data
                // always has a non-null, possibly empty, options list.
                promotion.setOptions (dishes);
            }
            else {
            promotion = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace ();
            // Any failure, including one partway through the dishes, discards the partly built
            // promotion.
            promotion = null;
        }
    }

    public ProductBrief getPromotion () {
        return promotion;
    }
}
