/*
 * Activation prompt: stores its message and callbacks, then on show() hands them to
 * BaseConfirmDialog's two-button layout with a fixed title and button labels.
 */
package unnamed;

import com.brivovo.wanshida.custom.BaseActivity;

/**
 * 激活对话框
 * 
 *
 */
public class ActivateDialog extends BaseConfirmDialog {
	/**
	 * The simple class name; DialogFactoryImpl compares its type argument with this to build an
	 * ActivateDialog.
	 */
	public final static String TAG = ActivateDialog.class.getSimpleName();

	private String message;
	private ConfirmCallback confirmListener;
	private CancelListener cancelListener;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            显示对话框的窗体
	 * @param message
	 *            对话框内容
	 * @param confirmListener
	 *            确定按钮响应函数
	 * @param cancelListener
	 *            取消按钮响应函数
	 */
	public ActivateDialog(BaseActivity context, String message,
			ConfirmCallback confirmListener, CancelListener cancelListener) {
		super(context);
		this.message = message;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
	}

	/**
	 * 显示对话框
	 */
	@Override
	public void show() {
		// Mode 2 shows both buttons.
		showDialog("提示", this.message, 2, "现在激活",
				"稍后再说", confirmListener, cancelListener);
	}
}
