/*
 * Handles the confirm button of the gift exchange confirmation dialog by starting a
 * SubmitGiftOrderTask with the activity's gift id as its single parameter.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brivovo.wanshida.activity.GiftBookActivity;

/**
 * 礼品兑换确定对话框点击确定按钮的处理器
 *
 */
public class DialogConfirmClickListener implements View.OnClickListener{

	final GiftBookActivity activity;
	final AlertDialog dialog;
	
	public DialogConfirmClickListener(GiftBookActivity activity,
			AlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		//请求服务器提交订单
		new SubmitGiftOrderTask(activity).execute(new String[]{GiftBookActivity.getGiftId(activity)});
		// The task runs asynchronously, so the dialog closes without waiting for the server reply.
		dialog.cancel();
	}

}
