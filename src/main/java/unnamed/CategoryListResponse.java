/*
 * Builds a two-level menu from a reply. Each top-level entry becomes a ProductItem, and its
 * children become NoticeItem entries attached through setPics. Values go into setters that do not
 * follow the JSON keys: firstMenuName goes to setPicUrl and the menu image path to setName, for
 * example. Parsing happens once, in the constructor, and any exception replaces the whole list
 * with null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryListResponse extends ApiResponse {

    /**
     * Raw reply text, kept so parseCategories can read it after the constructor assigns it.
     */
    private String json = null;

    private ArrayList categories;

    /**
     * Holds the entry being built during the loop and, afterwards, the last one parsed.
     */
    private ProductItem currentCategory;

    public CategoryListResponse(String jsonString) {
        super(jsonString);
        json = jsonString;
        categories = new ArrayList();
        parseCategories();
    }

    private void parseCategories() {
        try {
            JSONObject jsonRoot = new JSONObject(json);
            // Only a reply with code 100 and a data array is read; any other code leaves an empty
            // list.
            if (!jsonRoot.isNull("code") && jsonRoot.getInt("code") == 100 && !jsonRoot.isNull("data")) {
                JSONArray jsonArray = jsonRoot.getJSONArray("data");
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    currentCategory = new ProductItem();
                    JSONObject jsonCategory = jsonArray.getJSONObject(i);
                    // Categories never show a price, whatever the reply says.
                    currentCategory.setShowPrice(false);

                    if (!jsonCategory.isNull("firstMenuID")) {
                        currentCategory.setCount(jsonCategory.getInt("firstMenuID"));
                    }
                    if (!jsonCategory.isNull("firstMenuName")) {
                        currentCategory.setPicUrl(jsonCategory.getString("firstMenuName"));
                    }
                    if (!jsonCategory.isNull("firstMenuPic")) {
                        JSONObject jsonFirstMenuPic = jsonCategory.getJSONObject("firstMenuPic");

                        if (!jsonFirstMenuPic.isNull("img")) {
                            currentCategory.setName(jsonFirstMenuPic.getString("img"));
                        }
                        if (!jsonFirstMenuPic.isNull("imgDate")) {
                            currentCategory.setUpdateTime(jsonFirstMenuPic.getLong("imgDate"));
                        }
                    }
                    if (!jsonCategory.isNull("updateDate")) {
                        currentCategory.setRemark(jsonCategory.getString("updateDate"));
                    }
                    if (!jsonCategory.isNull("orderBy")) {
                        String str = jsonCategory.getString("orderBy");
                        // orderBy arrives as a string. An empty value gives type 0 and "3" gives
                        // 3. A non-numeric value throws NumberFormatException, which the outer
                        // catch turns into a null list.
                        if (TextUtils.isEmpty(str))
                            currentCategory.setType(0);
                        else
                            currentCategory.setType(Integer.parseInt(str));
                    }
                    if (!jsonCategory.isNull("children")) {
                        JSONArray jsonChildArray = jsonCategory.getJSONArray("children");
                        ArrayList childList = new ArrayList();
                        int childLength = jsonChildArray.length();
                        for (int j = 0; j < childLength; j++) {
                            JSONObject jsonChild = jsonChildArray.getJSONObject(j);
                            NoticeItem childItem = new NoticeItem();
                            if (!jsonChild.isNull("secondMenuID")) {
                                childItem.setStatus(jsonChild.getInt("secondMenuID"));
                            }
                            if (!jsonChild.isNull("secondMenuName")) {
                                // Child names and image paths are trimmed, unlike the top-level
                                // fields.
                                childItem.setTitle(jsonChild.getString("secondMenuName").trim());
                            }
                            if (!jsonChild.isNull("secondMenuPic")) {
                                childItem.setUrl(jsonChild.getString("secondMenuPic").trim());
                            }
                            if (!jsonChild.isNull("orderBy")) {
                                String str = jsonChild.getString("orderBy");
                                if (TextUtils.isEmpty(str))
                                    childItem.setCount(0);
                                else
                                    childItem.setCount(Integer.parseInt(str));
                            }
                            childList.add(childItem);
                        }
                        currentCategory.setPics(childList);
                        // Status marks whether children exist: 1 for a non-empty children array, 0
                        // for an empty one. When children is absent, neither pics nor status is
                        // set.
                        currentCategory.setStatus(childLength > 0 ? 1 : 0);
                    }
                    categories.add(currentCategory);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Discards every category parsed so far, so callers must treat null as failure and an
            // empty list as no categories.
            categories = null;
        }
    }

    public ArrayList getCategories() {
        return categories != null ? categories : null;
    }
}
