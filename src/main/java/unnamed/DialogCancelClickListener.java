/*
 * Handles the cancel button of the gift exchange confirmation dialog by cancelling that dialog, so
 * no order request is started.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brivovo.wanshida.activity.GiftBookActivity;

/**
 * 礼品兑换确定对话框点击取消按钮的处理器
 *
 */
public class DialogCancelClickListener implements View.OnClickListener{
	
	final GiftBookActivity activity;
	final AlertDialog dialog;
	
	public DialogCancelClickListener(GiftBookActivity activity,
			AlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
