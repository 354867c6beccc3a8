/*
 * Lets the user apply for a refund on an order by choosing one of four reasons, confirming a
 * contact phone number and then accepting a confirmation dialog. onCreate takes the order ID from
 * the "order_id" extra before building views and listeners. The static accessors expose that ID,
 * the chosen reason text and the open dialog to other classes given this activity, such as the
 * cancel and submit listeners. submitReturn checks the phone number first, so the dialog and its
 * submit listener are only created for a number AppUtils accepts.
 */
package com.brivovo.wanshida.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.PayoffReturnCancelListener;
import unnamed.PayoffReturnSubmitListener;

public class PayoffReturnActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private Dialog dialog;
	private EditText contactNoInput;
	private String orderId;
	private Button backButton, payButton;
	private RadioButton trafficRadio, notBuyRadio, rebuyRadio, otherRadio;
	private RelativeLayout trafficLayout, notBuyLayout, rebuyLayout, otherLayout;

	private void initViews() {
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		payButton = (Button) findViewById(R.id.btn_pay);

		trafficRadio = (RadioButton) findViewById(R.id.rb_payoff_returnreason_traffic);
		notBuyRadio = (RadioButton) findViewById(R.id.rb_payoff_returnreason_notbuy);
		rebuyRadio = (RadioButton) findViewById(R.id.rb_payoff_returnreason_rebuy);
		otherRadio = (RadioButton) findViewById(R.id.rb_payoff_returnreason_other);

		trafficLayout = (RelativeLayout) findViewById(R.id.rl_payoff_returnreason_traffic);
		notBuyLayout = (RelativeLayout) findViewById(R.id.rl_payoff_returnreason_notbuy);
		rebuyLayout = (RelativeLayout) findViewById(R.id.rl_payoff_returnreason_rebuy);
		otherLayout = (RelativeLayout) findViewById(R.id.rl_payoff_returnreason_other);

		titleText = (TextView) findViewById(R.id.topbar_title_tv);
		titleText.setText(getString(R.string.payoff_apply_return));
		contactNoInput = (EditText) findViewById(R.id.et_payoff_contactno);

	}

	/**
	 * Unchecks all four radios and then checks the one with the given id, so after any row tap
	 * exactly one reason is checked.
	 */
	private void selectReason(int id) {
		notBuyRadio.setChecked(false);
		otherRadio.setChecked(false);
		rebuyRadio.setChecked(false);
		trafficRadio.setChecked(false);
		RadioButton radio = (RadioButton) findViewById(id);
		radio.setChecked(true);
	}

	public static String getOrderId(PayoffReturnActivity context) {
		return context.orderId;
	}

	public static Dialog getDialog(PayoffReturnActivity context) {
		return context.dialog;
	}

	private void bindListeners() {
		payButton.setOnClickListener(this);
		trafficLayout.setOnClickListener(this);
		notBuyLayout.setOnClickListener(this);
		rebuyLayout.setOnClickListener(this);
		otherLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// Prefills the contact field with the phone number of AppUtils.currentUser; the user may
		// edit it before submitting.
		contactNoInput.setText(AppUtils.currentUser.getPhoneNumber());
	}

	/**
	 * Tests notBuy, other, rebuy and traffic in that order and returns the first checked reason's
	 * string, or "" when none is checked.
	 */
	private String getReasonText() {
		return notBuyRadio.isChecked() ? getString(R.string.payoff_returnreason_notbuy)
		: otherRadio.isChecked() ? getString(R.string.payoff_returnreason_other)
		: rebuyRadio.isChecked() ? getString(R.string.payoff_returnreason_rebuy)
		: trafficRadio.isChecked() ? getString(R.string.payoff_returnreason_traffic): "";
	}

	public static String getReasonText(PayoffReturnActivity context) {
		return context.getReasonText();
	}

	/**
	 * An empty number and a malformed number get separate toasts and no dialog. A valid number
	 * builds a fresh confirmation dialog with cancel and confirm buttons.
	 */
	private void submitReturn() {
		if (contactNoInput.getText().toString().equals("")) {
			AppUtils.showToast(this, "手机号不能为空");
		} else if (!AppUtils.isPhoneNumber(contactNoInput.getText().toString())) {
			AppUtils.showToast(this, getString(R.string.phone_format_error));
		} else {
			final String contactNo = contactNoInput.getText().toString();
			View dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
			TextView messageText = (TextView) dialogView.findViewById(R.id.dialog_message);
			Button cancelButton = (Button) dialogView.findViewById(R.id.dialog_cancel);
			Button sureButton = (Button) dialogView.findViewById(R.id.dialog_sure);
			((TextView) dialogView.findViewById(R.id.dialog_title)).setText("提示");
			messageText.setText("确认退款后，订单不能恢复");
			cancelButton.setText("取消");
			sureButton.setText("确认");
			// Kept in a field so getDialog can return it; each valid tap replaces the earlier
			// dialog in this field.
			dialog = new Dialog(this, R.style.blank_dialog);
			dialog.setContentView(dialogView);
			dialog.show();
			cancelButton.setOnClickListener(new PayoffReturnCancelListener(this));
			// contactNo was captured before the dialog opened, so edits made while it is showing
			// are not passed to the submit listener.
			sureButton.setOnClickListener(new PayoffReturnSubmitListener(this, contactNo));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_pay) {
			submitReturn();
		} else if (v.getId() == R.id.rl_payoff_returnreason_traffic) {
			selectReason(R.id.rb_payoff_returnreason_traffic);
		} else if (v.getId() == R.id.rl_payoff_returnreason_notbuy) {
			selectReason(R.id.rb_payoff_returnreason_notbuy);
		} else if (v.getId() == R.id.rl_payoff_returnreason_rebuy) {
			selectReason(R.id.rb_payoff_returnreason_rebuy);
		} else if (v.getId() == R.id.rl_payoff_returnreason_other) {
			selectReason(R.id.rb_payoff_returnreason_other);
		} else if (v.getId() == R.id.topbar_left_btn) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payoff_return);
		orderId = this.getIntent().getStringExtra("order_id");
		initViews();
		bindListeners();
	}
}
