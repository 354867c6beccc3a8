/*
 * Shows the result of a completed payment, with order number and amount, and for consume type 1
 * offers a table reservation linked to that order. onCreate reads the order and customer values
 * from the launching Intent, stores this activity in the static instance, then runs initViews and
 * bindListeners. initViews also decides whether the reservation panel shows. onClick routes taps
 * to navigation, the date and time pickers, or submitReserve, which validates the input and sends
 * it with HttpRequester to PayoffResultReserveCallback.
 */
package com.brivovo.wanshida.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.tools.IntervalTimePickerDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.HttpRequester;
import unnamed.PayoffResultDateSetListener;
import unnamed.PayoffResultQuantityFocusListener;
import unnamed.PayoffResultReserveCallback;
import unnamed.PayoffResultTimeSetListener;
import unnamed.PayoffResultTouchListener;
import unnamed.UrlBuilder;

public class PayoffResultActivity extends BaseActivity implements View.OnClickListener {
	private int consumeType;
	/**
	 * Filled from the Intent in onCreate; submitReserve reads the name, branch ID and phone from
	 * the Intent again rather than from these fields.
	 */
	private String orderNo, payPrice, branchName, name, branchId, phone;
	private TextView titleText;// 页头
	private TextView totalText;// 支付金额
	private TextView reserveNumText;
	private TextView orderNoText;// 订单号
	private TextView descText;// 结果描述信息

	private Button backButton, rightButton, reserveButton;
	private Button continueButton;// 返回首页
	private EditText personNumInput;
	private EditText remarkInput;
	private TextView dinnerDateInput;
	private TextView dinnerTimeInput;
	private RelativeLayout reserveLayout;
	private View payoffView;
	private TextView reserveNoteText;
	private TextView dinnerDateText;
	private TextView dinnerTimeText;

	/**
	 * Most recently created screen, set in onCreate; validateReserve shows its toasts on it.
	 */
	private static PayoffResultActivity instance;

	/**
	 * The static accessors take the activity as a parameter and return its private views or parse
	 * helper to other classes given this activity.
	 */
	public static EditText getPersonNumInput(PayoffResultActivity context) {
		return context.personNumInput;
	}

	public static PayoffResultActivity getInstance() {
		return instance;
	}

	public static String parseOrderFormId(PayoffResultActivity context, String jsonData) {
		return context.parseOrderFormId(jsonData);
	}

	/*******************************************************************************
	 * Description: 解析订支付页面返回数据，从中获取orderId. Parameters: jsonData
	 * 支付页面返回的json数据。 String 支付订单
	 ******************************************************************************/
	private String parseOrderFormId(String jsonData) {
		// Returns null when "data" or "data.orderFormID" is missing or JSON null, or when parsing
		// throws a JSONException, which is caught and only printed.
		String value = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			if (!jsonObject.isNull("data")) {
				JSONObject orderFormObject = jsonObject.getJSONObject("data");
				if (!orderFormObject.isNull("orderFormID")) {
					value = orderFormObject.getString("orderFormID");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	public static View getPayoffView(PayoffResultActivity context) {
		return context.payoffView;
	}

	private void initViews() {
		descText = (TextView) findViewById(R.id.tv_payoff_order_result_desc);
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setTextColor(getResources().getColor(R.color.white));
		rightButton.setText(getString(R.string.payoff_order_result_showorder_detail));
		continueButton = (Button) findViewById(R.id.btn_continue);
		titleText = (TextView) findViewById(R.id.topbar_title_tv);
		titleText.setText(getString(R.string.payoff_order_hint));

		orderNoText = (TextView) findViewById(R.id.tv_payoff_result_orderno);
		orderNoText.setText(orderNo);
		totalText = (TextView) findViewById(R.id.tv_payoff_result_total);
		totalText.setText(payPrice);
		payoffView = findViewById(R.id.payoff_view);

		dinnerDateInput = (TextView) findViewById(R.id.tv_book_dinner_date_input);
		dinnerTimeInput = (TextView) findViewById(R.id.tv_book_dinner_time_input);
		personNumInput = (EditText) findViewById(R.id.et_book_dinner_num);
		remarkInput = (EditText) findViewById(R.id.et_book_dinner_remark);
		reserveLayout = (RelativeLayout) findViewById(R.id.reserve_rl);
		reserveNoteText = (TextView) findViewById(R.id.reserve_note);
		reserveButton = (Button) findViewById(R.id.btn_reserve);

		dinnerDateText = (TextView) findViewById(R.id.tv_book_dinner_date);
		dinnerTimeText = (TextView) findViewById(R.id.tv_book_dinner_time);
		reserveNumText = (TextView) findViewById(R.id.tv_book_dinner_num);

		AppUtils.highlightText(dinnerDateText, 4, 5);
		AppUtils.highlightText(dinnerTimeText, 4, 5);
		AppUtils.highlightText(reserveNumText, 4, 5);

		// 预约内页的排号功能只针对店消
		if (1 == consumeType) {
			reserveButton.setVisibility(View.VISIBLE);
			reserveLayout.setVisibility(View.VISIBLE);
			reserveNoteText.setVisibility(View.VISIBLE);
		} else {
			reserveButton.setVisibility(View.GONE);
			reserveLayout.setVisibility(View.GONE);
			reserveNoteText.setVisibility(View.GONE);
			// Other consume types also swap the description for the delivery success text; type 1
			// keeps the layout's own description.
			descText.setText(getResources().getString(R.string.payoff_buysuccess_desc_delivery));
		}
	}

	public static TextView getDinnerDateInput(PayoffResultActivity context) {
		return context.dinnerDateInput;
	}

	private void bindListeners() {
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		reserveButton.setOnClickListener(this);
		dinnerTimeInput.setOnClickListener(this);
		dinnerDateInput.setOnClickListener(this);
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is 0-based, hence the +1. This "year/month/day" text is what
		// showDatePicker later splits into three parts, so it must hold all three.
		String dateStr = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
		dinnerDateInput.setText(dateStr);
		personNumInput.setOnFocusChangeListener(new PayoffResultQuantityFocusListener(this));
		payoffView.setOnTouchListener(new PayoffResultTouchListener(this));
	}

	public static TextView getDinnerTimeInput(PayoffResultActivity context) {
		return context.dinnerTimeInput;
	}

	/**
	 * Parses the shown date and subtracts 1 from the month for DatePickerDialog, so ".../12/..."
	 * opens on Calendar month 11.
	 */
	private void showDatePicker() {
		String dateSet = dinnerDateInput.getText().toString();
		String year = dateSet.split("/")[0];
		String month = dateSet.split("/")[1];
		String day = dateSet.split("/")[2];
		DatePickerDialog dialog = new DatePickerDialog(this, new PayoffResultDateSetListener(this), Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
		dialog.show();
	}

	private void showTimePicker() {
		Calendar c = Calendar.getInstance();
		// Starts on the next whole hour in 24-hour mode; at hour 23 the modulo gives 0 rather than
		// 24.
		IntervalTimePickerDialog dialog = new IntervalTimePickerDialog(this, new PayoffResultTimeSetListener(this), (c.get(Calendar.HOUR_OF_DAY) + 1) % 24, 0, true);
		dialog.show();
	}

	/**
	 * Stops without a request if validation fails. Date and time are joined with "_" into
	 * orderDate, only the remark is URL-encoded here, and relateOrderId links the reservation to
	 * this order number.
	 */
	private void submitReserve() {
		boolean validate = validateReserve();
		if (!validate) {
			return;
		}
		try {
			String dateStr = dinnerDateInput.getText().toString().trim();
			String timeStr = dinnerTimeInput.getText().toString().trim();
			String customerName = getIntent().getStringExtra("name");
			String personNum = personNumInput.getText().toString().trim();
			String remark = URLEncoder.encode(remarkInput.getText().toString().trim(), "UTF-8");
			String branchID = getIntent().getStringExtra("branchID");
			String customerRC = getIntent().getStringExtra("phone");

			String url = UrlBuilder.buildShopUrl("fastReserve", "uid", AppUtils.currentUser.getUserId(), "orderDate", dateStr + "_" + timeStr, "name", customerName, "personNumber", personNum, "remark", remark, "branchID", branchID, "phone", customerRC, "relateOrderId", orderNo, "hasKeyword",
					"0");

			HttpRequester fastReserve = new HttpRequester();
			fastReserve.request(url, new PayoffResultReserveCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks date, time, party size, then remark, toasting on the first failure and returning
	 * false. Size must be non-empty and at most 60, so 60 passes and 61 fails; the remark may hold
	 * up to 60 trimmed characters, counted before encoding.
	 */
	private boolean validateReserve() {
		String dateSet = dinnerDateInput.getText().toString().trim();
		if (dateSet.length() == 0) {
			AppUtils.showToast(instance, "预定日期还没有选");
			return false;
		}
		String time = dinnerTimeInput.getText().toString().trim();
		if (time.length() == 0) {
			AppUtils.showToast(instance, "预定时间还没有选");
			return false;
		}
		String num = this.personNumInput.getText().toString().trim();
		if (num.equals("")) {
			AppUtils.showToast(instance, "预定人数不能为空");
			return false;
		} else {
			if (Integer.parseInt(num) > 60) {
				AppUtils.showToast(instance, "预定人数不能超过60人");
				return false;
			}
		}
		String remark = remarkInput.getText().toString().trim();
		if (remark.length() > 60) {
			AppUtils.showToast(instance, "备注不能超过60字");
			return false;
		}

		return true;
	}

	/**
	 * CLEAR_TOP clears activities above an existing MainTabFragment; the extras ask for tab 0 and
	 * a refresh, and this screen finishes.
	 */
	private void goToMainTab() {
		Intent intent = new Intent(this, MainTabFragment.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("tab_index", 0);
		intent.putExtra("fresh", true);
		startActivity(intent);
		this.finish();
	}

	private void goToOrderDetail() {
		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("orderId", orderNo);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		// There is no pay branch here; the continue button always returns to the main tab.
		if (v.getId() == R.id.topbar_right_btn) {
			goToOrderDetail();
		} else if (v.getId() == R.id.topbar_left_btn) {
			PayoffResultActivity.this.finish();
		} else if (v.getId() == R.id.btn_continue) {
			goToMainTab();
		} else if (v.getId() == R.id.btn_reserve) {
			submitReserve();
		} else if (v.getId() == R.id.tv_book_dinner_date_input) {
			showDatePicker();
		} else if (v.getId() == R.id.tv_book_dinner_time_input) {
			showTimePicker();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payoff_result);
		orderNo = getIntent().getStringExtra("order_no");
		payPrice = getIntent().getStringExtra("pay_price");
		// Missing extras leave consumeType at 1, which shows the reservation panel, and the
		// strings at null.
		consumeType = getIntent().getIntExtra("consumeType", 1);
		branchName = getIntent().getStringExtra("branchName");
		name = getIntent().getStringExtra("name");
		branchId = getIntent().getStringExtra("branchID");
		phone = getIntent().getStringExtra("phone");
		PayoffResultActivity.instance = this;
		initViews();
		bindListeners();
	}
}
