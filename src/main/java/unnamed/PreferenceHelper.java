/*
 * Reads and writes typed values in one SharedPreferences file, system_ini, through a static handle
 * opened from the first usable Context. Named getters and setters map fixed keys such as version,
 * token, p_credits, setting1 to setting6 and switch1 to switch6 onto four generic helpers, so a
 * getter and its setter must use the same key string. Login state comes from AppUtils.currentUser,
 * and clearLoginData clears a separate file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	/**
	 * Opened lazily in private mode (0) by whichever helper runs first. Later calls reuse it and
	 * ignore their own Context.
	 */
	static SharedPreferences prefs = null;
	static String getString(Context context, String key) {
		// A null context or key, or a missing key, gives null.
		if (context == null || key == null)
			return null;
		if (prefs == null)
			prefs = context.getSharedPreferences("system_ini", 0);
		return prefs.getString(key, null);
	}

	static boolean putValue(Context context, String key, Object value) {
		// Null arguments give false. Boolean, Float, Integer, Long and String values are stored
		// with the matching put call; any other type writes nothing and returns false.
		if (context == null || key == null || value == null)
			return false;
		if (prefs == null)
			prefs = context.getSharedPreferences("system_ini", 0);
		SharedPreferences.Editor editor = prefs.edit();
		if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
		else if (value instanceof Float) editor.putFloat(key, (Float) value);
		else if (value instanceof Integer) editor.putInt(key, (Integer) value);
		else if (value instanceof Long) editor.putLong(key, (Long) value);
		else if (value instanceof String) editor.putString(key, (String) value);
		else return false;
		// commit writes synchronously and returns whether the write reached storage.
		return editor.commit();
	}

	static boolean removeKeys(Context context, String... keys) {
		boolean result = false;
		// All keys are removed in one edit and saved by a single commit. A null Context or array
		// gives false.
		if (context != null && keys != null) {
			if (prefs == null)
				prefs = context.getSharedPreferences("system_ini", 0);
			SharedPreferences.Editor editor = prefs.edit();
			for (int i = 0; i < keys.length; i++)
				editor.remove(keys[i]);
			result = editor.commit();
		}
		return result;
	}

	static boolean getBoolean(Context context, String key) {
		boolean result = false;
		if (context != null && key != null) {
			if (prefs == null)
				prefs = context.getSharedPreferences("system_ini", 0);
			// A missing key, or a null context or key, reads as false.
			result = prefs.getBoolean(key, false);
		}
		return result;
	}

	static int getInt(Context context, String key) {
		int result = -1;
		if (context != null && key != null) {
			if (prefs == null)
				prefs = context.getSharedPreferences("system_ini", 0);
			// -1 stands for missing, so a stored -1 cannot be told apart from no value at all.
			result = prefs.getInt(key, -1);
		}
		return result;
	}

	public static String getSavedVersion(Context context) {
		return getString(context, "version");
	}

	public static void saveVersion(Context context, String version) {
		// A null version writes nothing, because putValue rejects null values.
		putValue(context, "version", version);
	}

	public static boolean hasInitialized(Context context) {
		return getBoolean(context, "initialized");
	}

	public static void setInitialized(Context context, boolean initialized) {
		// The boolean is boxed to Boolean, so putValue stores it with putBoolean.
		putValue(context, "initialized", initialized);
	}

	public static String getDeviceId(Context context) {
		return getString(context, "device_id");
	}

	public static void saveDeviceId(Context context, String deviceId) {
		putValue(context, "device_id", deviceId);
	}

	/** The token that the "token" request returns (DeviceIdListener). */
	public static String getToken(Context context) {
		return getString(context, "token");
	}

	public static void saveToken(Context context, String token) {
		putValue(context, "token", token);
	}

	/** Points per exchange unit (p_credits), saved by CreditsRatioTask. */
	public static int getCredits(Context context) {
		// Returns -1 when p_credits has never been saved.
		return getInt(context, "p_credits");
	}

	public static void saveCredits(Context context, int credits) {
		// The int is boxed to Integer, so it is stored with putInt and read back by getInt.
		putValue(context, "p_credits", credits);
	}

	/** Woo points per exchange unit (p_woo), saved by CreditsRatioTask. */
	public static int getWoo(Context context) {
		return getInt(context, "p_woo");
	}

	public static void saveWooPoints(Context context, int woo) {
		putValue(context, "p_woo", woo);
	}

	// Settings 1 to 6 (WelcomeActivity): sina key, sina secret, sina url, tencent key, tencent secret, tencent url
	public static void saveFirstSetting(Context context, String value) {
		putValue(context, "setting1", value);
	}

	public static void saveSecondSetting(Context context, String value) {
		putValue(context, "setting2", value);
	}

	public static void saveThirdSetting(Context context, String value) {
		putValue(context, "setting3", value);
	}

	public static void saveFourthSetting(Context context, String value) {
		putValue(context, "setting4", value);
	}

	public static void saveFifthSetting(Context context, String value) {
		putValue(context, "setting5", value);
	}

	public static void saveSixthSetting(Context context, String value) {
		putValue(context, "setting6", value);
	}

	public static String getSinaAppKey(Context context) {
		return getString(context, "setting1");
	}

	public static String getSinaAppSecret(Context context) {
		return getString(context, "setting2");
	}

	public static String getSinaRedirectUrl(Context context) {
		return getString(context, "setting3");
	}

	public static String getTencentAppId(Context context) {
		return getString(context, "setting4");
	}

	// Switches 1 to 6 (WelcomeActivity): can_wappay, can_embed, can_comepay, can_return, can_pay_on_delivery, support_shop_delivery
	public static void saveFirstSwitch(Context context, boolean on) {
		putValue(context, "switch1", on);
	}

	public static void saveSecondSwitch(Context context, boolean on) {
		putValue(context, "switch2", on);
	}

	public static void saveThirdSwitch(Context context, boolean on) {
		putValue(context, "switch3", on);
	}

	public static void saveFourthSwitch(Context context, boolean on) {
		putValue(context, "switch4", on);
	}

	public static void saveFifthSwitch(Context context, boolean on) {
		putValue(context, "switch5", on);
	}

	public static void saveSixthSwitch(Context context, boolean on) {
		putValue(context, "switch6", on);
	}

	public static boolean isWapPayEnabled(Context context) {
		return getBoolean(context, "switch1");
	}

	public static boolean isClientPayEnabled(Context context) {
		return getBoolean(context, "switch2");
	}

	public static boolean isComePayEnabled(Context context) {
		return getBoolean(context, "switch3");
	}

	/** The return text is shown only when returns are allowed (can_return). */
	public static boolean isReturnDescHidden(Context context) {
		// Inverts switch4, so a switch that was never saved reads as hidden.
		return !getBoolean(context, "switch4");
	}

	public static boolean isDeliverPayEnabled(Context context) {
		return getBoolean(context, "switch5");
	}

	public static boolean isShopDeliveryEnabled(Context context) {
		return getBoolean(context, "switch6");
	}

	public static String getSavedBranchId(Context context) {
		return getString(context, "branch_id");
	}

	public static void saveBranchId(Context context, String branchId) {
		putValue(context, "branch_id", branchId);
	}

	// Logged in now: the current user is set.
	public static boolean isLoggedIn(Context context) {
		// The context argument is ignored.
		return AppUtils.currentUser != null;
	}

	public static void clearLoginData(Context context) {
		// Clears every key in user_info_sp, not in system_ini, and leaves the cached prefs handle
		// untouched.
		context.getSharedPreferences("user_info_sp", 0).edit().clear().commit();
	}
}
