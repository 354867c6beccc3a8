package unnamed;

import android.text.TextUtils;

import com.brivovo.wanshida.activity.AppStartActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the shop's 400 service hotline returned by get400 ({"code":100,"data":{"phone400":S}}) in
 * AppUtils.baseDir, where MenuFragment shows it and DialCallback dials it.
 */
public class Phone400Callback implements ResponseListener {

	final AppStartActivity activity;

	public Phone400Callback(AppStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int status, String data) {
		if (status == 1 && !TextUtils.isEmpty(data)) {
			ApiResponse info = new ApiResponse(data);
			// Only code 100 stores the number. A missing number leaves the previous value.
			if (info.code == 100) {
				try {
					JSONObject dataObj = new JSONObject(data).getJSONObject("data");
					if (!dataObj.isNull("phone400")) {
						AppUtils.baseDir = dataObj.getString("phone400");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				DebugLog.logInfo(AppStartActivity.TAG, AppStartActivity.TAG + " phone400 " + AppUtils.baseDir);
			}
		}
	}

}
