/*
 * Closes the gift list screen by finishing the activity it was given when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftListActivity;

/**
 * 点击后关闭礼品列表页面的处理器
 *
 */
public class GiftListFinishClickListener implements View.OnClickListener{
	
	final GiftListActivity activity;

	public GiftListFinishClickListener(GiftListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
