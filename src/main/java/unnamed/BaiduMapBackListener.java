/*
 * Closes the map screen when its back control is clicked, by finishing the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BaiduMapViewActivity;

public class BaiduMapBackListener implements View.OnClickListener {
    final BaiduMapViewActivity activity;
    
    public BaiduMapBackListener(BaiduMapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
