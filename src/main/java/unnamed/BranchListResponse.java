/*
 * Turns a branch-list reply into FilialeInfo objects collected in the public branches list, all
 * inside the constructor. Items are appended in the order of the "data" array. The list is created
 * at field initialization, so it stays non-null. A null or absent "data" leaves it empty, and a
 * JSONException prints its trace and keeps whatever branches were added before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "data" is expected to be an array of branch objects. Each field is optional, and a missing or
 * null key leaves that FilialeInfo field at its default.
 */
public class BranchListResponse extends ApiResponse {

	public List branches = new ArrayList();

	public BranchListResponse(String responseString) {
		super(responseString);
		try {
			JSONObject obj = new JSONObject(responseString);
			if (!obj.isNull("data")) {
				// A "data" value that is not an array throws JSONException here, which leaves
				// branches empty.
				JSONArray json_array = obj.getJSONArray("data");
				for (int i = 0; i < json_array.length(); i++) {
					JSONObject juns_item_obj = json_array.getJSONObject(i);
					FilialeInfo item = new FilialeInfo();

					if (!juns_item_obj.isNull("branchID")) {
						item.branchId = juns_item_obj.getString("branchID");
					}
					if (!juns_item_obj.isNull("cityID")) {
						item.cityId = juns_item_obj.getString("cityID");
					}
					if (!juns_item_obj.isNull("cityName")) {
						item.cityName = juns_item_obj.getString("cityName");
					}
					if (!juns_item_obj.isNull("shopName")) {
						item.shopName = juns_item_obj.getString("shopName");
					}
					if (!juns_item_obj.isNull("shopAddress")) {
						item.shopAddress = juns_item_obj.getString("shopAddress");
					}
					if (!juns_item_obj.isNull("phoneNumber")) {
						item.phoneNumber = juns_item_obj.getString("phoneNumber");
					}
					if (!juns_item_obj.isNull("shopLat")) {
						item.shopLat = juns_item_obj.getString("shopLat");
					}
					if (!juns_item_obj.isNull("shopIng")) {
						item.shopLng = juns_item_obj.getString("shopIng");
					}
					if (!juns_item_obj.isNull("startTime")) {
						item.startTime = juns_item_obj.getString("startTime");
					}
					if (!juns_item_obj.isNull("endTime")) {
						item.endTime = juns_item_obj.getString("endTime");
					}
					if (!juns_item_obj.isNull("businessHours")) {
						item.businessHours = juns_item_obj.getString("businessHours");
					}
					// Each item is added even when all of its keys were absent, so after a
					// successful parse the list length equals the array length.
					branches.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
