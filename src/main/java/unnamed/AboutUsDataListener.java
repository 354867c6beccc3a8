/*
 * Receives the about-us response text and copies the shop image path and shop description from its
 * data object into the activity. It then loads that image and shows that text. An empty response
 * shows the no-network picture instead.
 */
package unnamed;

import android.text.TextUtils;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.AboutUsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsDataListener implements DataLoadListener {
    final AboutUsActivity activity;
    
    public AboutUsDataListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(String result) {
        // A null or empty result counts as a failed load, so only the placeholder image is set.
        if (TextUtils.isEmpty(result)) {
            AboutUsActivity.getAboutImage(activity).setImageResource(R.drawable.no_net);
        } else {
            try {
                JSONObject json = new JSONObject(result);
                if (!json.isNull("data")) {
                    JSONObject data = json.getJSONObject("data");
                    if (!data.isNull("shopImage"))
                        AboutUsActivity.setShopInfo(activity, data.getString("shopImage"));
                    if (!data.isNull("shopInformation"))
                        AboutUsActivity.setShopContent(activity, data.getString("shopInformation"));
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
            
            // Runs even when parsing failed or fields were absent, using whatever shop info the
            // activity already holds joined to the image base URL; the tag gets the same URL the
            // loader receives.
            AboutUsActivity.getAboutImage(activity).setTag(AppConfig.imageBaseUrl
                    + AboutUsActivity.getShopInfo(activity));
            AboutUsActivity.getDataHolder(activity).displayImage(AppConfig.imageBaseUrl
                    + AboutUsActivity.getShopInfo(activity), AboutUsActivity.getAboutImage(activity));
            AboutUsActivity.getContentView(activity).setText(AboutUsActivity.getShopContent(activity));
        }
    }
}
