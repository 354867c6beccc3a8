/*
 * Builds a flat list of GiftCategoryBean menus from two arrays under "data", each menu with
 * optional second-level children. parseJson finds the arrays, and parseMenus converts one array,
 * tagging each menu with the type it is passed. Menus from "private_gift" are added before those
 * from "woo_gift", so the list holds the private menus first and the woo menus after them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftMenuResponse extends ApiResponse {

	private String json;
	private List menus;

	public GiftMenuResponse(String responseString) {
		super(responseString);
		json = responseString;
		menus = new ArrayList();
		parseJson();
	}

	private void parseJson() {
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("data")) {
				JSONObject data = obj.getJSONObject("data");
				if (!data.isNull("private_gift")) {
					// Type 0 marks menus from private_gift and type 1 marks those from woo_gift.
					// parseMenus throws instead of catching, so a failure in the first array also
					// skips the second.
					parseMenus(data.getJSONArray("private_gift"), 0);
				}

				if (!data.isNull("woo_gift")) {
					parseMenus(data.getJSONArray("woo_gift"), 1);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void parseMenus(JSONArray menus_json_array, int type) throws JSONException {
		for (int i = 0; i < menus_json_array.length(); i++) {
			JSONObject menu_json_item = menus_json_array.getJSONObject(i);
			GiftCategoryBean menu_item = new GiftCategoryBean();
			menu_item.setGiftType(type);
			if (!menu_json_item.isNull("firstMenuID")) {
				menu_item.setClass1Id(menu_json_item.getString("firstMenuID"));
			}
			if (!menu_json_item.isNull("firstMenuName")) {
				menu_item.setClass1Name(menu_json_item.getString("firstMenuName"));
			}
			if (!menu_json_item.isNull("updateDate")) {
				menu_item.setUpdateTime(menu_json_item.getString("updateDate"));
			}
			// A menu without "children" keeps whatever class2 list GiftCategoryBean starts with,
			// because setClass2List is called only here.
			if (!menu_json_item.isNull("children")) {
				List children_list = new ArrayList();
				JSONArray children_json_array = menu_json_item.getJSONArray("children");
				for (int j = 0; j < children_json_array.length(); j++) {
					GiftCategoryChildBean child_item = new GiftCategoryChildBean();
					JSONObject child_json_item = children_json_array.getJSONObject(j);
					if (!child_json_item.isNull("secondMenuID")) {
						child_item.setClass2Id(child_json_item.getString("secondMenuID"));
					}
					if (!child_json_item.isNull("secondMenuName")) {
						child_item.setClass2Name(child_json_item.getString("secondMenuName"));
					}
					children_list.add(child_item);
				}
				menu_item.setClass2List(children_list);
			}
			// Every element of the array produces one menu, even if none of its keys are set.
			this.menus.add(menu_item);
		}
	}

	public List getMenus() {
		return menus;
	}
}
