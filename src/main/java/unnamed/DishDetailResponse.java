/*
 * Builds one ProductDetailBean from a dish-detail reply. The constructor creates the bean before
 * calling parse, so getDish never returns null; keys missing from the reply leave their fields
 * unset. Parsing stops at the first JSONException, and fields set before that point are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DishDetailResponse extends ApiResponse {
    private String json;

    private ProductDetailBean dish;

    public DishDetailResponse(String data) {
        super(data);
        json = data;
        dish = new ProductDetailBean();
        parse();
    }

    private void parse() {
        try {
            JSONObject parser = new JSONObject(json);

            if (!parser.isNull("data")) {
                JSONObject dataJson = parser.getJSONObject("data");

                if (!dataJson.isNull("dishID")) {
                    dish.setProductId(dataJson.getInt("dishID"));
                }

                if (!dataJson.isNull("dishName")) {
                    dish.setProductName(dataJson.getString("dishName"));
                }

                if (!dataJson.isNull("dishPrice")) {
                    dish.setPrice(dataJson.getString("dishPrice"));
                }

                if (!dataJson.isNull("dishContent")) {
                    dish.setContent(dataJson.getString("dishContent"));
                }

                if (!dataJson.isNull("dishMainPic")) {
                    JSONArray jsonArray = dataJson.getJSONArray("dishMainPic");

                    // latest image date among all pictures
                    long updateTime = 0;

                    List pics = new ArrayList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        // Every array element adds a picture, even one with neither an img nor an
                        // imgDate.
                        ImageExtend pic = new ImageExtend();

                        if (!json.isNull("img")) {
                            pic.setUrl(json.getString("img"));
                        }

                        if (!json.isNull("imgDate")) {
                            long curtime = json.getLong("imgDate");
                            pic.setUpdateTime(curtime);
                            if (curtime > updateTime) {
                                updateTime = curtime;
                            }
                        }

                        pics.add(pic);
                    }

                    dish.setPics(pics);
                    dish.setUpdateTime(updateTime + "");
                }

                if (!dataJson.isNull("showPrice")) {
                	// Only the exact string "1" turns the flag on; any other value, "true"
                	// included, turns it off.
                	dish.setShowPrice(dataJson.getString("showPrice").equals("1"));
                }

                if (!dataJson.isNull("showMarketPrice")) {
                	dish.setShowOriginPrice(dataJson.getString("showMarketPrice").equals("1"));
                	
                	// The market price is read only when "showMarketPrice" is present, so without
                	// that flag the original price stays unset.
                	if (!dataJson.isNull("dishMarketPrice")) {
                		dish.setOrgPrice(dataJson.getString("dishMarketPrice"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ProductDetailBean getDish() {
        return dish;
    }
}
