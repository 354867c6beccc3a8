/*
 * Parses a user stats reply into a UserExtra holding credits, reservation, pending order and gift
 * counts.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStatsResponse {

    private String json;

    private UserExtra stats;

    public UserStatsResponse(String str) {
        json = str;
        // Starts empty, so a reply without data still yields a non-null object.
        stats = new UserExtra();
        parseStats();
    }

    private void parseStats() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("data")) {
                JSONObject jsonStats = jsonObject.getJSONObject("data");
                if (!jsonStats.isNull("credits"))
                    stats.setCurrentIntegral(Integer.parseInt(jsonStats.getString("credits")));
                if (!jsonStats.isNull("myReserve"))
                    stats.setReserveCount(jsonStats.getInt("myReserve"));
                if (!jsonStats.isNull("untreatedOrder"))
                    stats.setNotCompleteOrder(jsonStats.getInt("untreatedOrder"));
                if (!jsonStats.isNull("exchangeGift"))
                    stats.setExchangeGift(jsonStats.getInt("exchangeGift"));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // A null from getStats signals a JSON error, distinct from an empty result.
            stats = null;
        }
    }

    public UserExtra getStats() {
        return stats;
    }
}
