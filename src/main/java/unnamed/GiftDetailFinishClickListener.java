/*
 * Closes the gift detail screen by finishing the activity it was given when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftDetailActivity;

/**
 * 点击后关闭礼品详情页面的处理器
 *
 */
public class GiftDetailFinishClickListener implements View.OnClickListener{
	
	final GiftDetailActivity activity;

	public GiftDetailFinishClickListener(GiftDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
