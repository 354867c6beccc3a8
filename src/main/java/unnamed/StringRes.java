package unnamed;

/**
 * User messages by code.
 */
public class StringRes {
	public static String getString(int code) {
		switch (code) {
		case 1: // no network: the request was not sent
			return "无网络，请检查设备网络状况";
		default:
			return "";
		}
	}
}
