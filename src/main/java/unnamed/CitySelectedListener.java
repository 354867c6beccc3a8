/*
 * When a city is picked in the popup, filters the branch list to that region and shows the
 * region's name on the city button.
 */
package unnamed;

import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;
import com.brivovo.wanshida.tools.FilialeInfoCityPopup;

public class CitySelectedListener implements  FilialeInfoCityPopup.OnCitySelectedListener {
    final MenuFilialeInfoActivity activity;

    public CitySelectedListener(MenuFilialeInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onCitySelected(String region) {
        MenuFilialeInfoActivity.filterCities(activity, region);
        MenuFilialeInfoActivity.getCityButton(activity).setText(region);
    }
}
