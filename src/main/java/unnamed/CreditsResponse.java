/*
 * Parses a credits reply into a TaskRecord and exposes code and message both as public fields and
 * through getters. Each data value lands in a setter unrelated to its key, such as woo in
 * setStartTime and p_credits in setHeight.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditsResponse extends ApiResponse {

    private TaskRecord credits;

    /**
     * Stays 0, and message stays null, when the reply omits them or is null.
     */
    public int code;

    public String message;

    public CreditsResponse(String str) {
        super(str);
        if (str != null)
            try {
                JSONObject jsonObject1 = new JSONObject(str);
                // credits is created only once the text parses, so getCredits returns null for a
                // null or malformed reply.
                credits = new TaskRecord();
                if (!jsonObject1.isNull("code"))
                    code = jsonObject1.getInt("code");
                if (!jsonObject1.isNull("message"))
                    message = jsonObject1.getString("message");
                if (!jsonObject1.isNull("data")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                    if (!jsonObject2.isNull("woo_account"))
                        credits.setName(jsonObject2.getString("woo_account"));
                    // woo, woo2credits, credits and credits2woo are read as longs, and p_woo,
                    // p_credits and change_count as ints. A mismatched type ends parsing at that
                    // key.
                    if (!jsonObject2.isNull("woo"))
                        credits.setStartTime(jsonObject2.getLong("woo"));
                    if (!jsonObject2.isNull("woo2credits"))
                        credits.setEndTime(jsonObject2.getLong("woo2credits"));
                    if (!jsonObject2.isNull("p_woo"))
                        credits.setWidth(jsonObject2.getInt("p_woo"));
                    if (!jsonObject2.isNull("p_credits"))
                        credits.setHeight(jsonObject2.getInt("p_credits"));
                    if (!jsonObject2.isNull("credits"))
                        credits.setCreateTime(jsonObject2.getLong("credits"));
                    if (!jsonObject2.isNull("change_count"))
                        credits.setStatus(jsonObject2.getInt("change_count"));
                    if (!jsonObject2.isNull("credits2woo"))
                        credits.setUpdateTime(jsonObject2.getLong("credits2woo"));
                }
            } catch (JSONException exp) {
                exp.printStackTrace();
            }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public TaskRecord getCredits() {
        return credits;
    }
}
