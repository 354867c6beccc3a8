/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected and on
 * what kind of network. Any exception, such as a null context, becomes false or -1 instead of
 * propagating. isConnected and isNetworkConnected only delegate to isNetworkAvailable.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	/**
	 * @return 0 when there is no connected network, -1 on error, otherwise the
	 *         ConnectivityManager type + 1 (1 = mobile, 2 = wifi, ...)
	 */
	public static int getNetworkType(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null || !info.isConnected())
				return 0;
			// Adding one keeps 0 free to mean no connection. For example, TYPE_ETHERNET (9)
			// returns 10.
			return info.getType() + 1;
		} catch (Exception e) {
			return -1;
		}
	}
}
