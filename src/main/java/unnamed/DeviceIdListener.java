package unnamed;

import android.text.TextUtils;

import com.brivovo.wanshida.activity.AppStartActivity;

/**
 * Stores the token returned by the server for the token request.
 */
public class DeviceIdListener implements ResponseListener {

	final AppStartActivity activity;
	
	public DeviceIdListener(AppStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int identifier, String data) {

		if (!TextUtils.isEmpty(data)) {
			
			 DeviceIdResponse info = new  DeviceIdResponse(data);

			// Only code 100 saves the token. Other codes, and the identifier argument, are ignored.
			if (info.code == 100)
			{
				// 保存token到本地
				PreferenceHelper.saveToken(activity, info.deviceId);
				
		        DebugLog.logInfo(AppStartActivity.TAG, AppStartActivity.TAG + " info.device_id " + info.deviceId);
			}
		}
	}

}
