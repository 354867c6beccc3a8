/*
 * Wraps android.util.Log so that every method writes nothing unless the shared static enabled flag
 * is true. Each message passes through String.valueOf, so a null message logs as "null" rather
 * than failing.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具：enabled 为 true 时（debug_mode 为 "0"）才输出
 */
public class DebugLog {
	/**
	 * Public and mutable, and read on every call, so a change applies from the next log call on.
	 */
	public static boolean enabled = false;
	private static final String TAG = "DebugLog";

	public static void logVerbose(String tag, String msg) {
		if (enabled)
			Log.v(tag, String.valueOf(msg));
	}

	public static void logDebug(String tag, String msg) {
		if (enabled)
			Log.d(tag, String.valueOf(msg));
	}

	public static void logInfo(String tag, String msg) {
		if (enabled)
			Log.i(tag, String.valueOf(msg));
	}

	public static void logError(String tag, String msg) {
		if (enabled)
			Log.e(tag, String.valueOf(msg));
	}

	public static void printDebug(Object obj) {
		if (enabled)
			Log.d(TAG, String.valueOf(obj));
	}

	/**
	 * Logs the exception's string form together with its stack trace, under the fixed tag.
	 */
	public static void printException(Throwable e) {
		if (enabled)
			Log.e(TAG, String.valueOf(e), e);
	}
}
