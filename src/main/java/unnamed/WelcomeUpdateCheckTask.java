/*
 * Checks in the background whether a newer app version exists and opens the update dialog on the
 * main thread if so. doInBackground fetches the newCheckUpdate shop URL, parses the reply into a
 * UserProfile and stores it on the activity, or stores null on an empty reply or any exception.
 * When the stored profile has a non-null getEmail value, that value is compared with params[0] as
 * the possibly newer version. A non-empty getPhoto value replaces ApplicationManager.apiKey, and
 * isActive sets the force-update flag. A non-null profile is then stored through
 * storeVersionConfig and storeVersionFlags.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.WelcomeActivity;
import com.brivovo.wanshida.custom.ApplicationManager;

public class WelcomeUpdateCheckTask extends AsyncTask<String, Integer, Boolean> {
	
	private final WelcomeActivity activity;
	
	public WelcomeUpdateCheckTask(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(String... params){
		// The current version must be passed as the first execute argument; with no argument this
		// line throws.
		String version = params[0];
		boolean needUpdate = false;
		try {
			String buildShopUrl = UrlBuilder.buildShopUrl("newCheckUpdate");
			String updateResponse = AppUtils.httpGet(buildShopUrl);
			
			if (updateResponse != null && updateResponse.length() > 0) {
				AppInfoResponse updateResp = new AppInfoResponse(updateResponse);
				UserProfile versionInfo = updateResp.getInfo();
				
				WelcomeActivity.setVersionInfo(activity, versionInfo);
			} else {
				WelcomeActivity.setVersionInfo(activity, null);
			}
		} catch (Exception e) {
			WelcomeActivity.setVersionInfo(activity, null);
		}
		
		if(WelcomeActivity.getVersionInfo(activity) != null && WelcomeActivity.getVersionInfo(activity).getEmail() != null){
			needUpdate = AppUtils.isVersionNewer(version, WelcomeActivity.getVersionInfo(activity).getEmail());
			
			String apiKey = WelcomeActivity.getVersionInfo(activity).getPhoto();
			if (apiKey != null && !"".equals(apiKey)) {
				ApplicationManager.apiKey = apiKey;
			}
			WelcomeActivity.setForceUpdate(activity, WelcomeActivity.getVersionInfo(activity).isActive());
		}
		
		if (WelcomeActivity.getVersionInfo(activity) != null) {
			WelcomeActivity.storeVersionConfig(activity, WelcomeActivity.getVersionInfo(activity));
			WelcomeActivity.storeVersionFlags(activity, WelcomeActivity.getVersionInfo(activity));
		}
		
		// Stays false when no profile or no email value was received, so no dialog opens.
		return needUpdate;
	}
	
	@Override
	protected void onPreExecute() {
		// Runs on the main thread before doInBackground, which overwrites this empty UserProfile.
		WelcomeActivity.setVersionInfo(activity, new UserProfile());
		super.onPreExecute();
	};
	
	@Override
	protected void onPostExecute(Boolean needUpdate){
		super.onPostExecute(needUpdate);
		if (needUpdate) {
			WelcomeActivity.openUpdateDialog(activity);
		}
	}

}
