package unnamed;

import android.text.TextUtils;

import com.brivovo.wanshida.activity.AppStartActivity;

/**
 * Stores the device ID returned by the server.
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

			// Only code 100 saves the ID. Other codes, and the identifier argument, are ignored.
			if (info.code == 100)
			{
				// 保存设备ID到本地
				PrefsStore.saveDeviceId(activity, info.deviceId);
				
		        DebugLog.logInfo(AppStartActivity.TAG, AppStartActivity.TAG + " info.device_id " + info.deviceId);
			}
		}
	}

}
