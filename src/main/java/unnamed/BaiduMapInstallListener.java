/*
 * When the user confirms a prompt, hands the map activity to the Baidu navigation SDK's call for
 * getting the latest Baidu Map app.
 */
package unnamed;

import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.brivovo.wanshida.activity.BaiduMapViewActivity;

public class BaiduMapInstallListener implements ConfirmCallback {
    final BaiduMapViewActivity activity;
    
    public BaiduMapInstallListener(BaiduMapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        BaiduMapNavigation.GetLatestBaiduMapApp(activity);
    }
}
