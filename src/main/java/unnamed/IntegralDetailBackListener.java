/*
 * Click handler that finishes the integral detail screen, reached through
 * IntegralDetailActivity.getActivity rather than the stored reference.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.IntegralDetailActivity;

public class IntegralDetailBackListener implements View.OnClickListener {

	final IntegralDetailActivity activity;

	public IntegralDetailBackListener(IntegralDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntegralDetailActivity.getActivity(activity).finish();
	}

}
