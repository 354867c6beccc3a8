/*
 * Turns each Baidu location fix into multi-line text of time, location type code, latitude,
 * longitude, accuracy radius and address, and sends the same text to the debug log.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.brivovo.wanshida.custom.ApplicationManager;

/**
 * The application-wide location listener: each fix is written out as status text through
 * ApplicationManager.setStatusText.
 */
public class AppLocationListener implements BDLocationListener {

	final ApplicationManager app;

	public AppLocationListener(ApplicationManager app) {
		this.app = app;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is dropped, so the status text keeps its last value.
		if (location == null) {
			return;
		}
		StringBuffer sb = new StringBuffer(256);
		sb.append("time : ");
		sb.append(location.getTime());
		sb.append("\nerror code : ");
		sb.append(location.getLocType());
		sb.append("\nlatitude : ");
		sb.append(location.getLatitude());
		sb.append("\nlontitude : ");
		sb.append(location.getLongitude());
		sb.append("\nradius : ");
		sb.append(location.getRadius());
		sb.append("\naddr : ");
		sb.append(location.getAddrStr());
		app.setStatusText(sb.toString());
		DebugLog.logDebug(ApplicationManager.getTag(), sb.toString());
	}

	/**
	 * Point-of-interest results are ignored; only onReceiveLocation updates the status text.
	 */
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

}
