package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;

/**
 * Location listener of the branch screen: stores the fix (MapClickListener reads it) and starts
 * GeocodeTask with it to find the current city.
 */
public class LocationResultListener implements BDLocationListener {

	final MenuFilialeInfoActivity activity;

	public LocationResultListener(MenuFilialeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		// One fix is enough; without stopping, the 5000 ms scan span keeps delivering fixes.
		MenuFilialeInfoActivity.getLocationClient(activity).stop();

		MenuFilialeInfoActivity.latitude = location.getLatitude();
		MenuFilialeInfoActivity.longitude = location.getLongitude();
		CurrentLocationPoint point = new CurrentLocationPoint();
		point.setLatitude(location.getLatitude());
		point.setLongitude(location.getLongitude());
		MenuFilialeInfoActivity.setDataLoader(activity, point);

		if (MenuFilialeInfoActivity.getLoadTask(activity) != null) {
			MenuFilialeInfoActivity.getLoadTask(activity).cancel(true);
		}
		// GeocodeTask takes longitude first, then latitude.
		MenuFilialeInfoActivity.setLoadTask(activity, new GeocodeTask(activity)).execute(
				location.getLongitude(), location.getLatitude());
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

}
