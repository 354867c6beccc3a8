/*
 * Reacts to Baidu map view events for the map activity. Tapping a point of interest toasts its
 * name and pans the map to it, a finished load shows a toast, and the other events are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;
import com.brivovo.wanshida.activity.BaiduMapViewActivity;

public class BaiduMapViewListener implements MKMapViewListener {
    final BaiduMapViewActivity activity;
    
    public BaiduMapViewListener(BaiduMapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickMapPoi(MapPoi poi) {
        // Taps that hit no point of interest arrive as null and do nothing.
        if (poi != null) {
            String title = poi.strText;
            Toast.makeText(activity, title, Toast.LENGTH_SHORT).show();
            BaiduMapViewActivity.getMapController(activity).animateTo(poi.geoPt);
        }
    }

    @Override
    public void onGetCurrentMap(Bitmap bitmap) { }

    @Override
    public void onMapAnimationFinish() { }

    @Override
    public void onMapLoadFinish() {
        Toast.makeText(activity, "地图加载完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMapMoveFinish() { }
}
