/*
 * Leaves the start screen when the splash animation ends by calling AppStartActivity.launchWelcome
 * with the stored activity. Start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.brivovo.wanshida.activity.AppStartActivity;

public class SplashAnimationListener implements Animation.AnimationListener
{
	final AppStartActivity activity;
	
	public SplashAnimationListener(AppStartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		AppStartActivity.launchWelcome(activity);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		
	}

}
