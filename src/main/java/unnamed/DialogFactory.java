package unnamed;

import com.brivovo.wanshida.custom.BaseActivity;

/**
 * 对话框组装工厂
 * 
 *
 */
public interface DialogFactory {
		/**
	 * 创建确认对话框
	 * 
	 * @param activity 显示对话框的窗体
	 * @param message 对话框信息
	 * @param confirmListener 点击确定后的动作
	 * @return 对话框
	 */
	BaseConfirmDialog createDialog(BaseActivity activity, String message,
			ConfirmCallback confirmListener);

	/**
	 * 创建确认取消对话框
	 * 
	 * @param type 对话框类型
	 * @param activity 显示对话框的窗体
	 * @param message 对话框信息
	 * @param confirmListener 点击确定后的动作
	 * @param cancelListener 点击取消后的动作
	 * @return 对话框
	 */
	BaseConfirmDialog createDialog(String type, BaseActivity activity,
			String message, ConfirmCallback confirmListener,
			CancelListener cancelListener);
}
