/*
 * Turns a banner reply into an ordered list of DownloadItem entries: the start page first when
 * present, then one item per entry of the image array. Each item keeps the raw img path and a key
 * built by ImageLoader.md5Key from AppConfig.baseUrl plus that path.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponse extends ApiResponse {
    private ArrayList banners;

    public BannerResponse(String jsonString) {
        super(jsonString);
        banners = null;
        banners = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (!jsonObject.isNull("data")) {
                JSONObject jsonBanner = jsonObject.getJSONObject("data");
                DownloadItem startPageItem = new DownloadItem();
                if (!jsonBanner.isNull("startpage")) {
                    JSONObject jsonStartPage = jsonBanner.getJSONObject("startpage");
                    // The start page always gets title "1" and is the only item marked checked.
                    startPageItem.setTitle("1");
                    startPageItem.setCount(0);
                    startPageItem.setChecked(true);
                    // imgDate and img are each optional; a missing img leaves both path and url
                    // unset on the item.
                    if (!jsonStartPage.isNull("imgDate"))
                        startPageItem.setTimestamp(jsonStartPage.getLong("imgDate"));
                    if (!jsonStartPage.isNull("img")) {
                        startPageItem.setPath(jsonStartPage.getString("img"));
                        startPageItem.setUrl(ImageLoader.md5Key(AppConfig.baseUrl + jsonStartPage.getString("img")));
                    }
                    banners.add(startPageItem);
                }
                if (!jsonBanner.isNull("image")) {
                    JSONArray jsonArray = jsonBanner.getJSONArray("image");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonPic = jsonArray.getJSONObject(i);
                            DownloadItem picItem = new DownloadItem();
                            // Titles continue after the start page: index 0 becomes "2" and index
                            // 2 becomes "4", whether or not a start page was present.
                            picItem.setTitle((new StringBuilder()).append(i + 2).toString());
                            picItem.setCount(0);
                            picItem.setChecked(false);
                            if (!jsonPic.isNull("imgDate"))
                                picItem.setTimestamp(jsonPic.getLong("imgDate"));
                            if (!jsonPic.isNull("img")) {
                                picItem.setPath(jsonPic.getString("img"));
                                picItem.setUrl(ImageLoader.md5Key(AppConfig.baseUrl + jsonPic.getString("img")));
                            }
                            banners.add(picItem);
                        }

                    }
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Returns the field itself, so changes a caller makes show up in this response.
     */
    public ArrayList getBanners() {
        return banners;
    }
}
