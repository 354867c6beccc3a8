/*
 * Turns a longitude and latitude into an address through a geocoding web service. When a city
 * comes back, it filters the activity's branch list to that city. doInBackground stores the parsed
 * response and its result on the activity, and onPostExecute reads them back, so the two steps
 * share state through the activity.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;
import com.brivovo.wanshida.custom.ApplicationManager;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class GeocodeTask extends AsyncTask<Double, Void, Boolean> {
	final MenuFilialeInfoActivity activity;
	
	GeocodeTask(MenuFilialeInfoActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 根据经纬度回编地址
	 * @param params 经度,维度
	 */
	protected Boolean geocodeLocation(Double... params) {
		boolean found = false;
		// Arguments are read by position, longitude first and then latitude, as in execute(lng,
		// lat), and they enter the query in that order as location=lng,lat.
		double lng = params[0];
		double lat = params[1];
		
		try {
			// query
			String result = AppUtils.httpGet(activity.getString(R.string.baidu_geocoder_url) + "?output=json&location="
					+ lng + "," + lat + "&key=" + ApplicationManager.apiKey);
			MenuFilialeInfoActivity.setDataTask(activity, new GeocodeResponse(result));
			
	        MenuFilialeInfoActivity.setAdapterHelper(activity, MenuFilialeInfoActivity.getDataTask(activity).getResult());
	        // True only when the adapter helper exists and has a non-empty current city (the
	        // geocoder's city, kept in district). Network errors leave it false.
	        if (MenuFilialeInfoActivity.getAdapterHelper(activity) != null && MenuFilialeInfoActivity.getAdapterHelper(activity).getDistrict() != null
			        && !"".equals(MenuFilialeInfoActivity.getAdapterHelper(activity).getDistrict())) {
				found = true;
			}
			
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return found;
	}

	protected void handleGeocodeResult(Boolean result) {
		super.onPostExecute(result);
		// The && short-circuits, so a false result never calls getDistrict and a missing helper is
		// not dereferenced.
		if (result && MenuFilialeInfoActivity.getAdapterHelper(activity).getDistrict() != null) {
			// filter result to clean cities
			MenuFilialeInfoActivity.filterCities(activity, MenuFilialeInfoActivity.getAdapterHelper(activity).getDistrict());
		}
		
	}

	@Override
	protected Boolean doInBackground(Double... params) {
		return geocodeLocation(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleGeocodeResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
