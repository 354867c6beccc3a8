/*
 * Nothing is shown at construction. show passes the stored fields unchanged to the inherited
 * showDialog, so each call shows the same title, text, buttons and callbacks.
 */
package unnamed;

import com.brivovo.wanshida.custom.BaseActivity;

/**
 * 自定义确认对话框：标题、按钮模式和按钮文字由调用者给出
 */
public class CustomConfirmDialog extends BaseConfirmDialog {
	private String title;
	private String message;
	/**
	 * Only stored and passed on; showDialog gives its values their meaning.
	 */
	private int buttonMode;
	private String positiveText;
	private String negativeText;
	private ConfirmCallback confirmListener;
	private CancelListener cancelListener;

	public CustomConfirmDialog(BaseActivity activity, String title,
			String message, int buttonMode, String positiveText,
			String negativeText, ConfirmCallback confirmListener,
			CancelListener cancelListener) {
		super(activity);
		this.title = title;
		this.message = message;
		this.buttonMode = buttonMode;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
	}

	@Override
	public void show() {
		showDialog(title, message, buttonMode, positiveText, negativeText,
				confirmListener, cancelListener);
	}
}
