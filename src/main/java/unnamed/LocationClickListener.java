/*
 * Shows the city selection popup when clicked, but only once the popup exists and holds at least
 * one city. Otherwise the click does nothing beyond logging whether the location client has
 * started.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;

public class LocationClickListener implements View.OnClickListener {

    final MenuFilialeInfoActivity activity;

    public LocationClickListener(MenuFilialeInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        DebugLog.logVerbose(MenuFilialeInfoActivity.getTag(), MenuFilialeInfoActivity.getTag() + " mLocationClient.isStarted() " + MenuFilialeInfoActivity.getLocationClient(activity).isStarted());
        if (MenuFilialeInfoActivity.getCityPopup(activity) == null) {
            return;
        }
        // Zero or fewer cities takes the empty branch, so no popup opens.
        if (MenuFilialeInfoActivity.getCityPopup(activity).getCityCount() <= 0) {
            // no data to display
        } else {

        MenuFilialeInfoActivity.triggerShowCityPopup(activity);

        }
    }
}
