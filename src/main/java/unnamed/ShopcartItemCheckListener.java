/*
 * Keeps cart state in step with one row's checkbox. It sets that item's selected flag, recomputes
 * the total price, shows the float bar only while something is selected, and syncs the select-all
 * box.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartItemCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ShopcartScrollActivity activity;
	final View view;
	
	public ShopcartItemCheckListener(ShopcartScrollActivity tmpActivity, View tmpView) {
		activity = tmpActivity;
		view = tmpView;
	}

	/**
	 * 单个复选框的状态变化时触发
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 得到当前复选框的tag，即其在列表中的位置
		int tag = ((Integer) view.getTag()).intValue();
		// 根据当前复选框的选中状态设定list
		if (isChecked) {
			ShopcartScrollActivity.getItems(activity).get(tag).setSelected(true);
		} else {
			ShopcartScrollActivity.getItems(activity).get(tag).setSelected(false);
		}

		//进行计算
		ShopcartScrollActivity.getTotalPriceView(activity).setText("￥" + activity.getTotalPrice());
		// The float bar shows only while getSelectedCount() returns nonzero.
		if (activity.getSelectedCount() == 0) {
			//无商品选中
			ShopcartScrollActivity.getFloatBar(activity).setVisibility(View.GONE);
		} else {
			//最底下的栏出现
			ShopcartScrollActivity.getFloatBar(activity).setVisibility(View.VISIBLE);
		}
		// 修改全选框时暂停其监听
		activity.selectAllEnabled = false;
		// selectAllEnabled was cleared just above, so ShopcartSelectAllListener ignores this
		// setChecked and does not select or clear every item.
		if (activity.isAllSelected()) {
			ShopcartScrollActivity.getSelectAllBox(activity).setChecked(true);
		} else {
			ShopcartScrollActivity.getSelectAllBox(activity).setChecked(false);
		}
		// Re-enabling the flag lets later user taps on the select-all box take effect again.
		activity.selectAllEnabled = true;
	}

}
