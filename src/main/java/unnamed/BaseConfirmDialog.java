/*
 * Base for confirmation prompts: a subclass keeps its own text and callbacks and implements show()
 * by calling showDialog. showDialog builds an Android Dialog from common_dialog and fills in the
 * title, message and button labels. It then attaches click listeners that dismiss the dialog
 * before running the callback. The activity given to the constructor is both the inflation context
 * and the dialog's owner.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

/**
 * 基础确认对话框
 * 
 *
 */
public abstract class BaseConfirmDialog {
	private BaseActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            显示对话框的窗体
	 */
	public BaseConfirmDialog(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 显示对话框
	 */
	public abstract void show();

	/**
	 * 显示用户确认对话框
	 * 
	 * @param dialogTitle
	 *            对话框标题
	 * @param dialogMessage
	 *            对话框内容
	 * @param buttonMode
	 *            按钮模式：1 单按钮，2 双按钮
	 * @param PositiveButtonTxt
	 *            确定按钮标题
	 * @param NegativeButtonTxt
	 *            取消按钮标题
	 * @param confirmListener
	 *            确定按钮响应函数
	 * @param cancelListener
	 *            取消按钮响应函数
	 */
	protected void showDialog(String dialogTitle, String dialogMessage,
			int buttonMode, String PositiveButtonTxt,
			String NegativeButtonTxt, ConfirmCallback confirmListener,
			CancelListener cancelListener) {
		// if activity is not finished, show dialog
		if (!this.activity.isFinishing()) {
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			View view = inflater.inflate(R.layout.common_dialog, null);
			TextView titleobj = (TextView) view
					.findViewById(R.id.dialog_title);
			TextView messageobj = (TextView) view
					.findViewById(R.id.dialog_message);
			Button cancel_btn = (Button) view.findViewById(R.id.dialog_cancel);
			Button sure_btn = (Button) view.findViewById(R.id.dialog_sure);

			TextView line1=(TextView)view.findViewById(R.id.dialog_line1);
			TextView line2=(TextView)view.findViewById(R.id.dialog_line2);
			TextView line3=(TextView)view.findViewById(R.id.dialog_line3);

			// The inflated common_dialog view becomes the content of a Dialog styled with
			// blank_dialog.
			Dialog dialog = new Dialog(this.activity, R.style.blank_dialog);
			dialog.setContentView(view);

			// A null title hides the title view; line1 is hidden in both branches, so it never
			// shows.
			if (dialogTitle != null) {
				titleobj.setText(dialogTitle);
				line1.setVisibility(View.GONE);
			} else {
				titleobj.setVisibility(View.GONE);
				line1.setVisibility(View.GONE);
			}

			// Same rule for the message: null hides messageobj, and line2 is hidden either way.
			if (dialogMessage != null) {
				messageobj.setText(dialogMessage);
				line2.setVisibility(View.GONE);
			} else {
				messageobj.setVisibility(View.GONE);
				line2.setVisibility(View.GONE);
			}

			// Mode 1 shows only the confirm button, and mode 2 shows both plus line3; any other
			// value builds the dialog but never shows it.
			switch (buttonMode) {
			case 1:
				sure_btn.setVisibility(View.VISIBLE);
				cancel_btn.setVisibility(View.GONE);
				line3.setVisibility(View.GONE);
				// A null label keeps whatever text the layout gives the button.
				if (PositiveButtonTxt != null) {
					sure_btn.setText(PositiveButtonTxt);
				}
				sure_btn.setOnClickListener(new SingleButtonClickListener(
						this, dialog, confirmListener));
				dialog.show();
				break;

			case 2:
				sure_btn.setVisibility(View.VISIBLE);
				cancel_btn.setVisibility(View.VISIBLE);
				line3.setVisibility(View.VISIBLE);
				if (PositiveButtonTxt != null) {
					sure_btn.setText(PositiveButtonTxt);
				}
				if (NegativeButtonTxt != null) {
					cancel_btn.setText(NegativeButtonTxt);
				}
				sure_btn.setOnClickListener(new ConfirmButtonClickListener(
						this, dialog, confirmListener));
				// A null cancelListener still leaves the cancel button visible; clicking it only
				// dismisses the dialog.
				cancel_btn.setOnClickListener(new CancelButtonClickListener(
						this, dialog, cancelListener));
				dialog.show();
				break;

			default:
				break;
			}
		}
	}
}
