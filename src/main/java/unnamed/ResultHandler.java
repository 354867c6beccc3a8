/*
 * Delivers finished task Messages. An arg2 of 1 shows a toast and an arg2 of 2 logs an empty
 * result. Then the callback registered under the bundle's "activityName" value receives
 * onResult(what, obj, arg2, arg1).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.service.GetDataService;

public class ResultHandler extends Handler {
	 
	final GetDataService service; 

	private ResultHandler(GetDataService service) {
		this.service = service; 
	}

	// Accessor constructor; the marker argument is not used.
	public ResultHandler(GetDataService service, AccessMarker marker) {
		this(service);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.arg2) {
		case 1:
			AppUtils.showToast(service, StringRes.getString(1));
			break;
		case 2: 
			DebugLog.logError(GetDataService.getLogTag(), "获取数据为空");
			break;
		}
		
		String activityName = msg.getData().getString("activityName");
		// An unknown name is only logged, and the result is dropped.
		ResultCallback activity = GetDataService.getActivity(activityName);
		if (null != activity) {
			activity.onResult(msg.what, msg.obj, msg.arg2, msg.arg1);
		} else {
			DebugLog.logError(GetDataService.getLogTag(), activityName + "不存在。");
		}
	}
}
