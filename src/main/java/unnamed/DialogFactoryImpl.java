/*
 * Builds dialogs by name: the short form always returns a SimpleConfirmDialog, while the long form
 * maps a type string to one of three dialog classes.
 */
package unnamed;

import com.brivovo.wanshida.custom.BaseActivity;

public class DialogFactoryImpl implements DialogFactory {

	@Override
	public BaseConfirmDialog createDialog(BaseActivity activity,
			String message, ConfirmCallback confirmListener) {
		return new SimpleConfirmDialog(activity, message, confirmListener);
	}

	@Override
	public BaseConfirmDialog createDialog(String type, BaseActivity activity,
			String message, ConfirmCallback confirmListener,
			CancelListener cancelListener) {
		BaseConfirmDialog dialog = null;
		// type must be non-null, since equals is called on it; an unmatched type leaves dialog
		// null, and that null is returned.
		if (type.equals(ActivateDialog.TAG)) {
			dialog = new ActivateDialog(activity, message, confirmListener,
					cancelListener);
		} else if (type.equals(ConfirmCancelDialog.TAG)) {
			dialog = new ConfirmCancelDialog(activity, message,
					confirmListener, cancelListener);
		} else if (type.equals("shareLogin")) {
			dialog = new CustomConfirmDialog(activity, "提示", message,
					2, "登录", "不登录",
					confirmListener, cancelListener);
		}
		return dialog;
	}
}
