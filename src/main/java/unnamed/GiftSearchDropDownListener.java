/*
 * Click handler that shows the gift search pop menu as a drop-down anchored directly below the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftSearchActivity;

public class GiftSearchDropDownListener implements View.OnClickListener {

	final GiftSearchActivity activity;

	public GiftSearchDropDownListener(GiftSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GiftSearchActivity.getPopMenu(activity).showAsDropDown(v);
	}

}
