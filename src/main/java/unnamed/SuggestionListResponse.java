/*
 * Parses suggestion entries into BannerItem objects, reading each key name from the constants
 * declared at the top of the class. getSuggestions returns the list built here, which starts empty
 * at field initialization.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionListResponse extends ApiResponse {

	private final String dataKey = "data";
	private final String idKey = "suggestionID";
	private final String questionKey = "question";
	private final String questionDateKey = "questionDate";
	private final String answerKey = "answer";
	private final String answerDateKey = "answerDate";

	private ArrayList suggestions = new ArrayList();

	public SuggestionListResponse(String responseString) {
		super(responseString);
		try {
			JSONObject obj = new JSONObject(responseString);
			if (!obj.isNull(dataKey)) {
				JSONArray jsonArray = obj.getJSONArray(dataKey);
				for (int i = 0, length = jsonArray.length(); i < length; i++) {
					JSONObject itemJsonObj = jsonArray.getJSONObject(i);

					BannerItem suggestion = new BannerItem();

					// Each key is optional; a null or absent one leaves that BannerItem field at
					// its default, and the item is still added.
					if (!itemJsonObj.isNull(idKey)) {
						suggestion.setCode(itemJsonObj.getString(idKey));
					}

					if (!itemJsonObj.isNull(questionKey)) {
						suggestion.setSubtitle(itemJsonObj.getString(questionKey));
					}

					if (!itemJsonObj.isNull(questionDateKey)) {
						suggestion.setTitle(itemJsonObj.getString(questionDateKey));
					}

					if (!itemJsonObj.isNull(answerKey)) {
						suggestion.setImageUrl(itemJsonObj.getString(answerKey));
					}

					if (!itemJsonObj.isNull(answerDateKey)) {
						suggestion.setLink(itemJsonObj.getString(answerDateKey));
					}

					suggestions.add(suggestion);

				}
			} else {
				// A null or absent "data" replaces the list with null, so callers of
				// getSuggestions must check for null. A JSONException instead keeps the partly
				// filled list.
				suggestions = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList getSuggestions() {
		return suggestions;
	}

}
