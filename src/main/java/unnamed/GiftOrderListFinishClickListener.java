/*
 * Closes the gift order list screen by finishing the activity it was given when the attached view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftOrderListActivity;

/**
 * 点击后关闭礼品订单列表页面的处理器
 *
 */
public class GiftOrderListFinishClickListener implements View.OnClickListener{
	
	final GiftOrderListActivity activity;

	public GiftOrderListFinishClickListener(GiftOrderListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
