package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	static SharedPreferences prefs = null;
	static String getString(Context context, String key) {
		if (context == null || key == null)
			return null;
		if (prefs == null)
			prefs = context.getSharedPreferences("system_ini", 0);
		return prefs.getString(key, null);
	}

	static boolean putValue(Context context, String key, Object value) {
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
		return editor.commit();
	}

	static boolean removeKeys(Context context, String... keys) {
		boolean result = false;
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
			result = prefs.getBoolean(key, false);
		}
		return result;
	}

	static int getInt(Context context, String key) {
		int result = -1;
		if (context != null && key != null) {
			if (prefs == null)
				prefs = context.getSharedPreferences("system_ini", 0);
			result = prefs.getInt(key, -1);
		}
		return result;
	}
}
