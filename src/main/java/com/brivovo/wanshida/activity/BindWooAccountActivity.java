/*
 * Lets the signed-in user link a Woo account, switching between a bound view that shows the linked
 * name and a form for entering an account and password. On entry it starts QueryBindInfoTask when
 * the network is up; offline, it picks the view from the cached Woo user name. The submit listener
 * leads to validateAndBind, which checks the input and starts BindWooAccountTask. showDialog
 * renders a shared prompt whose buttons are wired to listener objects. Static getters and setters
 * expose private state so the tasks and listeners, which receive this activity, can read and
 * update it.
 */
package com.brivovo.wanshida.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.BindWooAccountTask;
import unnamed.BindWooBackListener;
import unnamed.BindWooDialogCancelListener;
import unnamed.BindWooDialogOkListener;
import unnamed.BindWooSubmitListener;
import unnamed.BindWooToggleListener;
import unnamed.BindWooWebViewListener;
import unnamed.NetworkUtils;
import unnamed.QueryBindInfoTask;
import unnamed.ShopDatabaseHelper;
import unnamed.TaskRecord;
import unnamed.UserAccount;

public class BindWooAccountActivity extends BaseActivity {
	/**
	 * Captured from AppUtils.currentUser in onCreate after initViews; it may be null, which the
	 * offline branch checks.
	 */
	private UserAccount currentUser;
	
	private LinearLayout bindedLayout;//已绑定的样式
	private LinearLayout bindLayout;//绑定的样式
	
	private Button downloadButton;//下载按钮
	private EditText accountEdit;//账号
	private EditText passwordEdit;//密码
	private Button bindButton;//绑定按钮
	private String account;
	private String password;

	private TextView boundAccountText;
	/**
	 * The Woo account already linked; in the code here only the offline branch of onCreate sets
	 * it, and validateAndBind refuses to bind it again.
	 */
	private String boundAccount;
	private Button changeButton;

	private TaskRecord wooInfo;
	private ShopDatabaseHelper wooService;
	private Dialog dialog;

	private View dialogView;
	private TextView dialogLine3;
	private TextView dialogMessage;
	private TextView dialogTitle;
	private Button dialogCancel;
	private Button dialogSure;
	private String pendingText;
	private String pendingTitle;
	/**
	 * Self reference used as the Context for toasts, network checks and dialogs.
	 */
	private BindWooAccountActivity activity;
	/**
	 * dialogType and the pending fields are written only through the static setters; showDialog
	 * receives its type and text as arguments instead.
	 */
	private int dialogType = 0;
	private int pendingType = 0;
	private TextView titleView = null;
	private Button leftButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindwoo);
		activity = this;
		initViews();
		currentUser = AppUtils.currentUser;
		// In the online branch neither layout's visibility is set here, so the screen shows the
		// layout defaults until other code switches them.
		if (NetworkUtils.isNetworkAvailable(activity)) {
			// 每次进入都检查绑定状态
			QueryBindInfoTask getInfoTask = new QueryBindInfoTask(this);
			getInfoTask.execute();
		} else {
			// 检查当前用户是否有Woo用户名，有则显示，没有则显示绑定样式
			if (currentUser != null && currentUser.getWooUserName() != null && !"".equals(currentUser.getWooUserName())) {
				boundAccount = currentUser.getWooUserName();
				boundAccountText.setText(boundAccount);
				bindedLayout.setVisibility(View.VISIBLE);
				bindLayout.setVisibility(View.GONE);
			} else {
				// 显示绑定样式
				bindedLayout.setVisibility(View.GONE);
				bindLayout.setVisibility(View.VISIBLE);
			}
		}
		// The submit listener is attached after the state check, in both branches.
		setBindButtonListener();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 已绑定样式
		bindedLayout = (LinearLayout) findViewById(R.id.bindwoo_binded_ll);
		// 绑定样式
		bindLayout = (LinearLayout) findViewById(R.id.bindwoo_bind_ll);

		/** 绑定样式 **/
		// 页面标题
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.myself_fragment_bindwoo));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new BindWooBackListener(this));

		// 下载按钮
		downloadButton = (Button) findViewById(R.id.btn_bindwoo_download);
		downloadButton.setOnClickListener(new BindWooWebViewListener(this));
		// 账号编辑框
		accountEdit = (EditText) findViewById(R.id.bindwoo_account_et);
		// 密码编辑框
		passwordEdit = (EditText) findViewById(R.id.bindwoo_password_et);
		// 绑定按钮
		bindButton = (Button) findViewById(R.id.btn_bindwoo_bind);

		/** 已绑定样式 **/
		// 账号显示文本
		boundAccountText = (TextView) findViewById(R.id.tv_woo_account);
		// 更换账号按钮
		changeButton = (Button) findViewById(R.id.change_wooaccount_btn);
		changeButton.setOnClickListener(new BindWooToggleListener(this));
	}

	/**
	 * 绑定按钮点击事件
	 */
	private void setBindButtonListener() {
		bindButton.setOnClickListener(new BindWooSubmitListener(this));
	}
	

	/**
	 * 绑定账号操作
	 */
	private void validateAndBind() {
		// The trimmed values are stored in the fields before validation, so getAccount and
		// getPassword return the last attempt even when it is rejected.
		account = accountEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		// Empty input shows a toast and returns before any network check.
		if (account.equals("") || password.equals("")) {
			AppUtils.showToast(activity, "用户名和密码不能为空");
			return;
		} else {
			// After trimming, only inner spaces remain, so " bob " passes as "bob" while "bo b" is
			// rejected.
			if (!account.contains(" ") && !password.contains(" ")) {
				// Re-binding the current account is refused without a network call; the comparison
				// is case-sensitive.
				if (boundAccount != null && boundAccount.equals(account)) {
					AppUtils.showToast(activity, "您已绑定此账号，请尝试其他账号");
					return;
				} else if (NetworkUtils.isNetworkAvailable(activity)) {
					// 执行提交
					BindWooAccountTask task = new BindWooAccountTask(BindWooAccountActivity.this,activity);
					task.execute(account, password, "0");
				} else {
					// With no network nothing is submitted, and the user only sees a toast.
					AppUtils.showToast(activity, "无网络，请检查设备网络状况");
					return;
				}
			} else {
				AppUtils.showToast(activity, "用户名和密码不能包含空格");
				return;
			}
		}
	}

	/**
	 * 打开对话框
	 * 
	 * @param text
	 * @param type
	 */
	private void showDialog(String text, int type) {
		// The dialog view is inflated once and its child views are cached, so later calls only
		// reset texts and visibility.
		if (dialogView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			dialogView = inflater.inflate(R.layout.common_dialog, null);
			dialogLine3 = (TextView) dialogView.findViewById(R.id.dialog_line3);
			dialogMessage = (TextView) dialogView.findViewById(R.id.dialog_message);
			dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
			dialogCancel = (Button) dialogView.findViewById(R.id.dialog_cancel);
			dialogSure = (Button) dialogView.findViewById(R.id.dialog_sure);
		}
		dialogTitle.setText("提示");
		dialogMessage.setText(text);
		dialogCancel.setText("取消");
		dialogSure.setText("确定");
		// Type 102 shows the cancel button and its separator line; 101 and every other value hide
		// both, leaving a single confirm button.
		switch (type) {
		case 101:
			dialogCancel.setVisibility(View.GONE);
			dialogLine3.setVisibility(View.GONE);
			break;
		case 102:
			dialogCancel.setVisibility(View.VISIBLE);
			dialogLine3.setVisibility(View.VISIBLE);
			break;
		default:
			dialogCancel.setVisibility(View.GONE);
			dialogLine3.setVisibility(View.GONE);
		}

		// The Dialog is likewise created once and keeps showing the same view.
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.blank_dialog);
			dialog.setContentView(dialogView);
		}

		dialog.show();
		// Both listeners are replaced on each call after show, so the confirm listener always
		// carries the type of the latest call.
		dialogSure.setOnClickListener(new BindWooDialogOkListener(this, type));
		dialogCancel.setOnClickListener(new BindWooDialogCancelListener(this));
	}

	/**
	 * Static accessors over private state; every setter returns the value it just stored.
	 */
	public static int setPendingType(BindWooAccountActivity activity,int type) {
		activity.pendingType = type;
		return activity.pendingType;
	}

	public static String setPendingText(BindWooAccountActivity activity,
			String result) {
		activity.pendingText = result;
		return activity.pendingText;
	}

	public static UserAccount getCurrentUser(BindWooAccountActivity activity) {
		return activity.currentUser;
	}

	public static int getDialogType(BindWooAccountActivity activity) {
		return activity.dialogType;
	}

	public static String getPendingTitle(BindWooAccountActivity activity) {
		return activity.pendingTitle;
	}

	public static void openDialog(BindWooAccountActivity activity, String result,
			int type) {
		activity.showDialog(result, type);
	}

	public static int getPendingType(BindWooAccountActivity activity) {
		return activity.pendingType;
	}

	public static BindWooAccountActivity getSelf(BindWooAccountActivity activity) {
		return activity.activity;
	}

	/**
	 * Entry point into validateAndBind for code outside the class.
	 */
	public static void bindAccount(BindWooAccountActivity activity) {
		activity.validateAndBind();
	}

	public static String setPendingTitle(BindWooAccountActivity activity,String title) {
		activity.pendingTitle = title;
		return activity.pendingTitle;
	}

	public static LinearLayout getBindedLayout(BindWooAccountActivity activity) {
		return activity.bindedLayout;
	}

	public static LinearLayout getBindLayout(BindWooAccountActivity activity) {
		return activity.bindLayout;
	}

	public static ShopDatabaseHelper setWooService(
			BindWooAccountActivity activity, ShopDatabaseHelper wooService) {
		activity.wooService = wooService;
		return activity.wooService;
	}

	public static int setDialogType(BindWooAccountActivity activity, int type) {
		activity.dialogType = type;
		return activity.dialogType;
	}

	public static String getAccount(BindWooAccountActivity activity) {
		return activity.account;
	}

	public static String getPassword(BindWooAccountActivity activity) {
		return activity.password;
	}

	public static TaskRecord getWooInfo(BindWooAccountActivity activity) {
		return activity.wooInfo;
	}

	public static ShopDatabaseHelper getWooService(
			BindWooAccountActivity activity) {
		return activity.wooService;
	}

	public static Dialog getDialog(BindWooAccountActivity activity) {
		return activity.dialog;
	}

	public static TextView getBoundAccountText(BindWooAccountActivity activity) {
		return activity.boundAccountText;
	}

	public static TaskRecord setWooInfo(BindWooAccountActivity activity,
			TaskRecord info) {
		activity.wooInfo = info;
		return activity.wooInfo;
	}

	public static String getPendingText(BindWooAccountActivity activity) {
		return activity.pendingText;
	}
}
