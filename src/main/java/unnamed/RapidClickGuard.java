/*
 * Flags a click as rapid when it comes under 600 ms after the last accepted click; only accepted
 * clicks move the timestamp.
 */
package unnamed;

/**
 * 防快速点击辅助类
 */
public class RapidClickGuard {

	private static long	lastClickTime;

	public static boolean isRapidClick() {
		boolean result = false;
		long currentTime = System.currentTimeMillis();
		if ((currentTime - lastClickTime) < 600)
			result = true;
		else
			lastClickTime = currentTime;
		return result;
	}	
}
