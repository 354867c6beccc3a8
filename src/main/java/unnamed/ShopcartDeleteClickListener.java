/*
 * Removes every selected item from the cart list in place, then redraws the rows and adjusts the
 * empty-cart views.
 */
package unnamed;

import android.view.View;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartDeleteClickListener implements View.OnClickListener {

	final ShopcartScrollActivity activity;

	public ShopcartDeleteClickListener(final ShopcartScrollActivity tmpActivity) {
		this.activity = tmpActivity;
	}

	/**
	 * 点击“删除”按钮触发
	 */
	@Override
	public void onClick(View v) {
		// The size is re-read on every pass because the list shrinks during the loop.
		for (int i = 0; i < ShopcartScrollActivity.getItems(activity).size(); i++) {
			if (ShopcartScrollActivity.getItems(activity).get(i).isSelected()) {
				ShopcartScrollActivity.getItems(activity).remove(i);
				// Stepping back re-checks the index that the removal shifted the next item into.
				// For [A selected, B selected, C], A goes, B moves to 0 and is removed next, and C
				// stays.
				i--;
			}
		}
		// The rows are redrawn either way; an emptied cart also shows the empty background and hides
		// the headline. The float bar ends GONE either way.
		if (ShopcartScrollActivity.getItems(activity).size() == 0) {
			DebugLog.logVerbose(ShopcartScrollActivity.getLogTag(activity), "购物车商品已被全部删除");
			AppUtils.showToast(activity, "购物车暂无商品");

			ShopcartScrollActivity.getScrollView(activity).setBackgroundResource(R.drawable.no_net);
			ShopcartScrollActivity.getHeadline(activity).setVisibility(View.INVISIBLE);
			ShopcartScrollActivity.getFloatBar(activity).setVisibility(View.INVISIBLE);
			ShopcartScrollActivity.renderItemsFor(activity);
		} else {
			ShopcartScrollActivity.renderItemsFor(activity);
		}
		ShopcartScrollActivity.getFloatBar(activity).setVisibility(View.GONE);
	}
}
