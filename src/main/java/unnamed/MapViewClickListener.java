package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BaiduMapViewActivity;

public class MapViewClickListener implements View.OnClickListener {
	final BaiduMapViewActivity activity;
	
	public MapViewClickListener(BaiduMapViewActivity baidumapviewactivity) {
		activity = baidumapviewactivity;
	}

	@Override
	public void onClick(View view) {
		// Every click only calls startNavigation, and the clicked view is ignored.
		activity.startNavigation();
	}

}
