/*
 * Confirm-only prompt that saves a message and a confirm callback and shows them through
 * showDialog with a fixed title and labels.
 */
package unnamed;

import com.brivovo.wanshida.custom.BaseActivity;

/**
 * 普通确认对话框
 * 
 *
 */
public class SimpleConfirmDialog extends BaseConfirmDialog {
	private String message;
	private ConfirmCallback confirmListener;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            对话框显示的窗体
	 * @param message
	 *            对话框内容
	 * @param confirmListener
	 *            点击确定按钮后调用的函数
	 */
	public SimpleConfirmDialog(BaseActivity context, String message,
			ConfirmCallback confirmListener) {
		super(context);
		this.message = message;
		this.confirmListener = confirmListener;
	}

	/**
	 * 显示对话框
	 */
	@Override
	public void show() {
		// Mode 2 with a null cancel listener: the cancel button still appears and only dismisses
		// the dialog.
		showDialog("提示", this.message, 2, "确定",
				"取消", confirmListener, null);
	}

}
