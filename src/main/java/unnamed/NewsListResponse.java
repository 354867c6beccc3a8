/*
 * Converts a news-list reply into ShareRecord objects collected in the public news list. Each
 * record is filled from optional keys and from an optional nested "pic" object. Here "data" is
 * read without a null check, so a null or absent "data" throws JSONException, which is caught and
 * leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListResponse extends ApiResponse {

	public List news = new ArrayList();

	public NewsListResponse(String responseString) {
		super(responseString);
		try {
			JSONObject obj = new JSONObject(responseString);
			JSONArray data_json_array = obj.getJSONArray("data");
			for (int i = 0; i < data_json_array.length(); i++) {
				JSONObject item_json_obj = data_json_array.getJSONObject(i);
				ShareRecord item = new ShareRecord();

				if (!item_json_obj.isNull("id")) {
					item.setName(item_json_obj.getString("id"));
				}

				if (!item_json_obj.isNull("title")) {
					item.setPicUrl(item_json_obj.getString("title"));
				}

				if (!item_json_obj.isNull("date")) {
					item.setLocalPath(item_json_obj.getString("date"));
				}

				if (!item_json_obj.isNull("content")) {
					item.setIconUrl(item_json_obj.getString("content"));
				}

				if (!item_json_obj.isNull("pic")) {
					JSONObject pic_obj = item_json_obj.getJSONObject("pic");
					if (!pic_obj.isNull("img")) {
						item.setDescription(pic_obj.getString("img"));
					}

					if (!pic_obj.isNull("imgDate")) {
						// The raw value is fetched with get because org.json yields an Integer for
						// numbers that fit in an int and a Long for larger ones. Both are passed
						// to setTime, while a Boolean or any other type leaves the time unset.
						Object o = pic_obj.get("imgDate");
						DebugLog.logVerbose("KK", "long " + (o instanceof Long));
						DebugLog.logVerbose("KK", "Boolean " + (o instanceof Boolean));
						DebugLog.logVerbose("KK", "class name " + o.getClass().getSimpleName());
						if (o instanceof Long) {
							DebugLog.logVerbose("ss", "object instanceof Long");
							item.setTime((Long) o);
						} else if (o instanceof Integer) {
							item.setTime((Integer) o);
						} else if (o instanceof Boolean) {
							DebugLog.logVerbose("ss", "object instanceof Boolean");
						} else {
							DebugLog.logVerbose("ss", "object instanceof else");
						}
					}
				}
				news.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
