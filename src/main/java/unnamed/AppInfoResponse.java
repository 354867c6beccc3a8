/*
 * Parses an app configuration reply into a UserProfile and keeps the reply's top-level message and
 * code beside it. JSON keys are copied through fixed setters whose names do not follow the keys:
 * shopid goes into setPhone and forceUpdate into setActive, for example. Readers must use the
 * matching getters. Parse errors are printed and swallowed, leaving whatever was set before the
 * failure.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoResponse extends ApiResponse {

    private String message;

    private int code;

    private UserProfile info;

    public AppInfoResponse(String str) {
        super(str);
        message = "";
        // These defaults hold when the reply is null or lacks these keys: message stays empty and
        // code stays 0.
        code = 0;
        if (str != null)
            try {
                JSONObject json = new JSONObject(str);
                // info is created only after the text parses as a JSON object, so getInfo returns
                // null for a null or malformed reply.
                info = new UserProfile();
                if (!json.isNull("message"))
                    message = json.getString("message");
                if (!json.isNull("code"))
                    code = json.getInt("code");
                // A code of 101 skips the data block entirely and leaves info as an empty
                // UserProfile. Any other code, including the default 0, reads data.
                if (code != 101) {
                    if (!json.isNull("data")) {
                        JSONObject jsonContent = json.getJSONObject("data");
                        if (!jsonContent.isNull("AppName"))
                            info.setName(jsonContent.getString("AppName"));
                        if (!jsonContent.isNull("shopid"))
                            info.setPhone(jsonContent.getString("shopid"));
                        if (!jsonContent.isNull("lastestVersion_Android"))
                            info.setEmail(jsonContent.getString("lastestVersion_Android"));
                        if (!jsonContent.isNull("content_Android"))
                            info.setAvatar(jsonContent.getString("content_Android"));
                        if (!jsonContent.isNull("downloads_Android"))
                            info.setCity(jsonContent.getString("downloads_Android"));
                        if (!jsonContent.isNull("sina_weibo_key_android"))
                            info.setDistrict(jsonContent.getString("sina_weibo_key_android"));
                        if (!jsonContent.isNull("sina_weibo_secret_android"))
                            info.setStreet(jsonContent.getString("sina_weibo_secret_android"));
                        if (!jsonContent.isNull("sina_weibo_url_android"))
                            info.setZipCode(jsonContent.getString("sina_weibo_url_android"));
                        if (!jsonContent.isNull("tecent_weibo_key"))
                            info.setCompany(jsonContent.getString("tecent_weibo_key"));
                        if (!jsonContent.isNull("tecent_weibo_secret"))
                            info.setWebsite(jsonContent.getString("tecent_weibo_secret"));
                        if (!jsonContent.isNull("tecent_weibo_url"))
                            info.setNote(jsonContent.getString("tecent_weibo_url"));
                        if (!jsonContent.isNull("BaiduMapKey_Android"))
                            info.setPhoto(jsonContent.getString("BaiduMapKey_Android"));
                        if (!jsonContent.isNull("BaiduMapSecret"))
                            info.setBanner(jsonContent.getString("BaiduMapSecret"));
                        if (!jsonContent.isNull("UMengAppSecret"))
                            info.setSignature(jsonContent.getString("UMengAppSecret"));
                        // The can_ and support_ flags are read as ints. A value that cannot be
                        // read as an int throws JSONException, which stops parsing at that key and
                        // leaves the later fields unset.
                        if (!jsonContent.isNull("can_wappay"))
                            info.setLevel(jsonContent.getInt("can_wappay"));
                        if (!jsonContent.isNull("can_embed"))
                            info.setScore(jsonContent.getInt("can_embed"));
                        if (!jsonContent.isNull("can_comepay"))
                            info.setRank(jsonContent.getInt("can_comepay"));
                        if (!jsonContent.isNull("can_return"))
                            info.setPoints(jsonContent.getInt("can_return"));
                        if (!jsonContent.isNull("can_pay_on_delivery"))
                            info.setVisits(jsonContent.getInt("can_pay_on_delivery"));
                        if (!jsonContent.isNull("support_shop_delivery"))
                            info.setLikes(jsonContent.getInt("support_shop_delivery"));
                        // For getBoolean to succeed, forceUpdate must be a JSON boolean or the
                        // string "true" or "false".
                        if (!jsonContent.isNull("forceUpdate"))
                            info.setActive(jsonContent.getBoolean("forceUpdate"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * Returns null when parsing never got past the JSON object step; otherwise returns a profile
     * holding only the fields the reply carried.
     */
    public UserProfile getInfo() {
        return info;
    }
}
