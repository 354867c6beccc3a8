/*
 * Parses a share reply into a QrCodeInfo holding a title and a QR image path, plus the reply's
 * message and code.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareResponse extends ApiResponse {

    private QrCodeInfo share;

    private String message;

    private int code;

    public ShareResponse(String str) {
        super(str);
        message = "";
        // An empty message and code 0 remain for a null reply or missing keys.
        code = 0;
        if (str != null)
            try {
                JSONObject json = new JSONObject(str);
                // share exists only after the text parses, so getShare returns null for a null or
                // malformed reply.
                share = new QrCodeInfo();
                if (!json.isNull("message"))
                    message = json.getString("message");
                if (!json.isNull("code"))
                    code = json.getInt("code");
                if (!json.isNull("data")) {
                    JSONObject jsonContent = json.getJSONObject("data");
                    if (!jsonContent.isNull("title"))
                        share.setTitle(jsonContent.getString("title"));
                    if (!jsonContent.isNull("qrcpic"))
                        share.setImgUrl(jsonContent.getString("qrcpic"));
                }
            } catch (JSONException json) {
                json.printStackTrace();
            }
    }

    public QrCodeInfo getShare() {
        return share;
    }
}
