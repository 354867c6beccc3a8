/*
 * Select-all checkbox handler. When enabled, it sets every item's selected flag to the new state,
 * shows or hides the float bar to match, and redraws the rows.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartSelectAllListener implements CompoundButton.OnCheckedChangeListener {

	final ShopcartScrollActivity activity;

	public ShopcartSelectAllListener(final ShopcartScrollActivity tmpActivity) {
		super();
		this.activity = tmpActivity;
	}

	/**
	 * 全选checkbox状态修改时触发
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The flag is false while ShopcartItemCheckListener updates this box itself, so syncing
		// the box from a single row does not flip every item.
		if (activity.selectAllEnabled) {
			if (isChecked) {
				ShopcartScrollActivity.getFloatBar(activity).setVisibility(View.VISIBLE);
				for (int i = 0; i < ShopcartScrollActivity.getItems(activity).size(); i++) {
					ShopcartScrollActivity.getItems(activity).get(i).setSelected(true);
				}
			} else {
				ShopcartScrollActivity.getFloatBar(activity).setVisibility(View.GONE);
				for (int i = 0; i < ShopcartScrollActivity.getItems(activity).size(); i++) {
					ShopcartScrollActivity.getItems(activity).get(i).setSelected(false);
				}
			}
			
			ShopcartScrollActivity.renderItemsFor(activity);
		}
	}

}
