/*
 * Back button for the cart. The current item list is handed to the cart manager's updateShopCart
 * before the activity finishes, so on-screen edits reach it first.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartBackClickListener implements View.OnClickListener {
	final ShopcartScrollActivity activity;

	public ShopcartBackClickListener(final ShopcartScrollActivity tmpActivity) {
		this.activity = tmpActivity;
	}

	@Override
	public void onClick(View v) {
		
		//保存购物车内商品数据
		ShopcartScrollActivity.getCartManager(activity).updateShopCart(ShopcartScrollActivity.getItems(activity));
		activity.finish();

	}

}
