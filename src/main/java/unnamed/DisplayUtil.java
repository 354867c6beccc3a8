/*
 * Scales sizes against a 640-pixel-wide design. initScreenSize copies the screen size from
 * AppUtils once and derives the factors from it, and dpToPx and setScaledTextSize multiply by the
 * width factor. Until initScreenSize runs, density is 0 and both produce 0.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class DisplayUtil
{
	private static final String tag = DisplayUtil.class.getSimpleName();
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static float density;
	private static float heightScale;

	public static int dpToPx(float dp)
	{
		// With a 720 screen, density is 1.125, so 100 gives 112.5 + 0.5, truncated to 113.
		return (int) (dp * density + 0.5f);
	}

	public static void initScreenSize(Context context)
	{
		if (context != null)
		{
			// The factors are computed once; later calls only log.
			if (screenWidth == 0 || screenHeight==0)
			{
				screenWidth = AppUtils.screenWidth;
				screenHeight = AppUtils.screenHeight;
				
				density = screenWidth / 640f;
				heightScale = screenHeight / 960f;
			}
			else
			{
				DebugLog.logVerbose(tag, "屏幕高度已经计算过");
			}
		}
	}

	public static void setScaledTextSize(TextView textView, float sp)
	{
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp * density);
	}
}
