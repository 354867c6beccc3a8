/*
 * Parses a message list reply into ArticleInfo objects, one per data entry, kept in the public
 * messages list. Keys are stored through setters that do not follow them: msg_id goes to setTitle,
 * title to setContent and content to setCategory, for example. Readers must use the same getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListResponse extends ApiResponse {
    /**
     * Never null: the list starts empty and stays empty for a null reply or one without data.
     */
    public List messages;

    public MessageListResponse(String response) {
        super(response);
        messages = new ArrayList();
        if (response != null)
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.isNull("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArticleInfo articleInfo = new ArticleInfo();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        if (!jsonObject2.isNull("msg_id"))
                            articleInfo.setTitle(jsonObject2.getString("msg_id"));
                        if (!jsonObject2.isNull("title"))
                            articleInfo.setContent(jsonObject2.getString("title"));
                        if (!jsonObject2.isNull("content"))
                            articleInfo.setCategory(jsonObject2.getString("content"));
                        if (!jsonObject2.isNull("type"))
                            articleInfo.setTag(jsonObject2.getString("type"));
                        if (!jsonObject2.isNull("url"))
                            articleInfo.setSource(jsonObject2.getString("url"));
                        // The begin and end times are kept unconverted, as the reply's strings, in
                        // link and thumb.
                        if (!jsonObject2.isNull("beginTime"))
                            articleInfo.setLink(jsonObject2.getString("beginTime"));
                        if (!jsonObject2.isNull("endTime"))
                            articleInfo.setThumb(jsonObject2.getString("endTime"));
                        // isread is read as an int into sortOrder; a non-numeric value throws
                        // JSONException and ends parsing there.
                        if (!jsonObject2.isNull("isread"))
                            articleInfo.setSortOrder(jsonObject2.getInt("isread"));
                        if (!jsonObject2.isNull("addtime"))
                            articleInfo.setSummary(jsonObject2.getString("addtime"));
                        messages.add(articleInfo);
                    }
                }
            } catch (JSONException jsonException) {
                // After an error, messages keeps the entries added before the failing one.
                jsonException.printStackTrace();
            }
    }
}
