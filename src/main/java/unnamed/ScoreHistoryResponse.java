/*
 * Parses a score-history reply into a TimestampedList whose items are SearchParams entries, one
 * for each element of "data". Unlike most parsers here, it does not extend ApiResponse and reads
 * "code" itself, filling the result only when code is 100. getSummary returns null unless that
 * code and a non-null "data" are both present. Any exception, not just JSONException, is caught
 * and logged.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreHistoryResponse {

	private int code;
	private String message;
	private TimestampedList summary;
	private String json;
	private ArrayList history;

	public ScoreHistoryResponse(String responseString) {
		this.json = responseString;
		history = new ArrayList();
		parseResponse();
	}

	private void parseResponse() {
		try {

			JSONObject obj = new JSONObject(json);

			if (!obj.isNull("code")) {
				code = obj.getInt("code");

				if (code == 100) {

					if (!obj.isNull("message")) {
						message = obj.getString("message");
					}

					if (!obj.isNull("data")) {
						summary = new TimestampedList();
						if (!obj.isNull("data")) {
							JSONArray dataJsonArray = obj.getJSONArray("data");
							SearchParams history_item = null;

							int length = dataJsonArray.length();
							for (int i = 0; i < length; i++) {
								history_item = new SearchParams();
								JSONObject temp_obj2 = dataJsonArray.getJSONObject(i);

								if (!temp_obj2.isNull("date")) {
									history_item.setKeyword(temp_obj2.getString("date"));
								}

								if (!temp_obj2.isNull("reason")) {
									history_item.setSortField(temp_obj2.getString("reason"));
								}

								if (!temp_obj2.isNull("score")) {
									history_item.setPageNo(temp_obj2.getInt("score"));
								}


								if (!temp_obj2.isNull("allScore")) {
									history_item.setPageSize(temp_obj2.getInt("allScore"));
								}

								// 最后一项
								if (i == length - 1) {
									// The last entry's allScore plus its score becomes the list's
									// timestamp, so allScore 500 and score 20 give 520. Both keys
									// are read with getInt and must be present on that entry.
									summary.setTimestamp(temp_obj2.getInt("allScore")
											+ temp_obj2.getInt("score"));

								}

								// An empty SearchParams is inserted ahead of the first real entry,
								// so a three-element array yields four items.
								if (i == 0) {
									history.add(new SearchParams());
								}
								history.add(history_item);

							}

						}

						summary.setItems(history);
					}
				}

			}
		} catch (Exception e) {
			DebugLog.printDebug("exception==>" + e.getMessage());
		}
	}

	public TimestampedList getSummary() {
		return summary;
	}

}
