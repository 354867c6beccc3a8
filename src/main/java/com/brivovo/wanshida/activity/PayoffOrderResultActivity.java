/*
 * Shows the outcome of an order after checkout, and for consume type 1 with pay type 3 also offers
 * a table reservation linked to the order. onCreate reads the order, price, pay type, consume
 * type, branch and customer values from the launching Intent and stores this activity in the
 * static instance. It then runs initViews, which picks the texts and buttons, and bindListeners.
 * The pay button either returns to the main tab or opens a PayDialog, whose activity results come
 * back through onActivityResult. Reservation input is checked by validateReserve before
 * submitReserve sends it with HttpRequester.
 */
package com.brivovo.wanshida.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import unnamed.OrderDetailBean;
import unnamed.PayDialog;
import unnamed.PayoffOrderDateSetListener;
import unnamed.PayoffOrderQuantityFocusListener;
import unnamed.PayoffOrderReserveCallback;
import unnamed.PayoffOrderTimeSetListener;
import unnamed.PayoffOrderTouchListener;
import unnamed.UrlBuilder;

public class PayoffOrderResultActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Value 1 shows the branch row and, with payType 3, the reservation panel; onCreate uses 1
	 * when the Intent has no "consumeType" extra.
	 */
	private int consumeType;
	private String branchName, name, branchId, phone;
	private TextView totalText;// 支付金额
	private TextView payTypeText;// 支付方式
	private TextView orderNoText;// 订单号
	private TextView titleText;// 页头
	private TextView descText;// 结果描述信息

	private Button backButton, rightButton, reserveButton;
	private Button payButton;// 支付
	private EditText personNumInput;
	private EditText remarkInput;
	private TextView dinnerDateInput;
	private TextView dinnerTimeInput;
	private View splitView, payoffView;
	private LinearLayout shopLayout;
	private TextView shopText;
	private RelativeLayout reserveLayout;
	private TextView reserveNoteText, reserveDateText, reserveTimeText, reservePersonNumText;
	/**
	 * Read from "pay_type", 0 when absent. Types 3 and 4 turn the pay button into a continue
	 * button that leaves for the main tab; every other value, 0 included, opens the pay dialog on
	 * click.
	 */
	private int payType;// 支付方式
	private String orderNo;// 订单号
	private String payPrice;// 总消费

	/**
	 * Holds the most recently created screen; set in onCreate and used by validateReserve as the
	 * toast context.
	 */
	private static PayoffOrderResultActivity instance;
	/**
	 * Created only when the pay button is pressed for a type other than 3 or 4, so it can still be
	 * null when onActivityResult runs.
	 */
	private PayDialog payHelper = null;

	/**
	 * These static accessors take the activity as a parameter and return its private views or
	 * parse helper to other classes given this activity.
	 */
	public static EditText getPersonNumInput(PayoffOrderResultActivity context) {
		return context.personNumInput;
	}

	public static String parseOrderFormId(PayoffOrderResultActivity context, String jsonData) {
		return context.parseOrderFormId(jsonData);
	}

	public static View getPayoffView(PayoffOrderResultActivity context) {
		return context.payoffView;
	}

	public static PayoffOrderResultActivity getInstance() {
		return instance;
	}

	public static TextView getDinnerDateInput(PayoffOrderResultActivity context) {
		return context.dinnerDateInput;
	}

	public static TextView getDinnerTimeInput(PayoffOrderResultActivity context) {
		return context.dinnerTimeInput;
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(getString(R.string.payoff_showorder));
		rightButton.setTextColor(getResources().getColor(R.color.white));
		payButton = (Button) findViewById(R.id.btn_pay);
		reserveButton = (Button) findViewById(R.id.btn_reserve);
		titleText = (TextView) findViewById(R.id.topbar_title_tv);
		titleText.setText(getString(R.string.payoff_order_hint));
		payTypeText = (TextView) findViewById(R.id.tv_pay_type);
		descText = (TextView) findViewById(R.id.tv_payoff_order_result_desc);
		splitView = findViewById(R.id.v_split_04);
		shopLayout = (LinearLayout) findViewById(R.id.ll_shop);
		shopText = (TextView) findViewById(R.id.tv_shop);
		payoffView = findViewById(R.id.payoff_view);
		dinnerDateInput = (TextView) findViewById(R.id.tv_book_dinner_date_input);
		dinnerTimeInput = (TextView) findViewById(R.id.tv_book_dinner_time_input);
		personNumInput = (EditText) findViewById(R.id.et_book_dinner_num);
		remarkInput = (EditText) findViewById(R.id.et_book_dinner_remark);
		reserveNoteText = (TextView) findViewById(R.id.reserve_note);
		reserveDateText = (TextView) findViewById(R.id.reserve_date_tv);
		reserveTimeText = (TextView) findViewById(R.id.reserve_time_tv);
		reservePersonNumText = (TextView) findViewById(R.id.reserve_person_num_tv);

		AppUtils.highlightText(reserveDateText, 4, 5);
		AppUtils.highlightText(reserveTimeText, 4, 5);
		AppUtils.highlightText(reservePersonNumText, 4, 5);

		// Types 1 and 2 share the description and differ only in the pay-type label; 3 and 4 also
		// relabel the pay button, matching the onClick branch that sends them to the main tab.
		if (1 == payType) {
			descText.setText(getString(R.string.payoff_tellpay));
			payTypeText.setText(getString(R.string.payoff_cient_pay));
		} else if (2 == payType) {
			descText.setText(getString(R.string.payoff_tellpay));
			payTypeText.setText(getString(R.string.payoff_wap_pay));
		} else if (3 == payType) {
			descText.setText(getString(R.string.payoff_compay_success));
			payTypeText.setText(getString(R.string.payoff_arrive_pay));
			payButton.setText(getString(R.string.payoff_continue_buy));
		} else if (payType == 4) {
			descText.setText(getResources().getString(R.string.payoff_buysuccess_desc_delivery));
			payTypeText.setText(OrderDetailBean.getPayTypeName(payType));
			payButton.setText(getString(R.string.payoff_continue_buy));
		}

		orderNoText = (TextView) findViewById(R.id.tv_payoff_order_result_orderno);
		orderNoText.setText(orderNo);
		totalText = (TextView) findViewById(R.id.tv_payoff_order_result_total);
		totalText.setText(payPrice);
		reserveLayout = (RelativeLayout) findViewById(R.id.reserve_rl);
		if (consumeType == 1) {
			splitView.setVisibility(View.VISIBLE);
			shopLayout.setVisibility(View.VISIBLE);
			shopText.setText(branchName);
		} else {
			splitView.setVisibility(View.GONE);
			shopLayout.setVisibility(View.GONE);
		}
	}

	private void bindListeners() {
		payButton.setOnClickListener(this);
		reserveButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		dinnerTimeInput.setOnClickListener(this);
		dinnerDateInput.setOnClickListener(this);
		// 默认预定当日餐桌
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so 1 is added: the first month is written as "year/1/day".
		// showDatePicker splits this text on "/" and needs all three numeric parts to be present.
		String dateStr = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
		dinnerDateInput.setText(dateStr);

		personNumInput.setOnFocusChangeListener(new PayoffOrderQuantityFocusListener(this));
		payoffView.setOnTouchListener(new PayoffOrderTouchListener(this));

	}

	/**
	 * Opens the date dialog on the date currently shown and turns the month back into the 0-based
	 * value DatePickerDialog takes, so ".../3/..." opens on Calendar month 2.
	 */
	private void showDatePicker() {
		String dateSet = dinnerDateInput.getText().toString();
		String year = dateSet.split("/")[0];
		String month = dateSet.split("/")[1];
		String day = dateSet.split("/")[2];
		DatePickerDialog dialog = new DatePickerDialog(this, new PayoffOrderDateSetListener(this), Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
		dialog.show();
	}

	private void showTimePicker() {
		Calendar c = Calendar.getInstance();
		// Starts on the next whole hour in 24-hour mode; the modulo turns hour 23 into 0 instead
		// of 24.
		IntervalTimePickerDialog dialog = new IntervalTimePickerDialog(this, new PayoffOrderTimeSetListener(this), (c.get(Calendar.HOUR_OF_DAY) + 1) % 24, 0, true);
		dialog.show();
	}

	/**
	 * Sends nothing when any check fails. The URL joins date and time into one orderDate value
	 * with "_", and relateOrderId ties the reservation to this order; the reply goes to
	 * PayoffOrderReserveCallback.
	 */
	private void submitReserve() {
		boolean validate = validateReserve();
		if (!validate) {
			return;
		}
		try {
			String dateStr = dinnerDateInput.getText().toString().trim();
			String timeStr = dinnerTimeInput.getText().toString().trim();
			// Name, branch ID and phone are read again from the Intent under the same keys
			// onCreate used for the name, branchId and phone fields.
			String customerName = getIntent().getStringExtra("name");
			String personNum = personNumInput.getText().toString().trim();
			// Only the free-text remark is URL-encoded here, as UTF-8; the other values are handed
			// to buildShopUrl unencoded.
			String remark = URLEncoder.encode(remarkInput.getText().toString().trim(), "UTF-8");
			String branchID = getIntent().getStringExtra("branchID");
			String customerRC = getIntent().getStringExtra("phone");

			String url = UrlBuilder.buildShopUrl("fastReserve", "uid", AppUtils.currentUser.getUserId(), "orderDate", dateStr + "_" + timeStr, "name", customerName, "personNumber", personNum, "remark", remark, "branchID", branchID, "phone", customerRC, "relateOrderId", orderNo, "hasKeyword",
					"0");

			HttpRequester fastReserve = new HttpRequester();
			fastReserve.request(url, new PayoffOrderReserveCallback(this));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Checks date, time, party size and remark in that order, toasting on the first failure. A
	 * size of 60 passes and 61 fails; the remark limit counts trimmed characters before encoding.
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
		}
		if (Integer.parseInt(num) > 60) {
			AppUtils.showToast(instance, "预定人数不能超过60人");
			return false;
		}

		String remark = remarkInput.getText().toString().trim();
		if (remark.length() > 60) {
			AppUtils.showToast(instance, "备注不能超过60字");
			return false;
		}
		return true;
	}

	/**
	 * CLEAR_TOP removes activities above an existing MainTabFragment in the task, and the extras
	 * request tab 0 with a refresh. This screen then finishes, so it is not in the back stack.
	 */
	private void goToMainTab() {
		Intent intent = new Intent(this, MainTabFragment.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("tab_index", 0);
		intent.putExtra("fresh", true);
		startActivity(intent);
		this.finish();
	}

	void goToOrderDetail() {
		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("orderId", orderNo);
		startActivity(intent);
		this.finish();
	}

	// 支付结果交给支付对话框处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded before super, and only once the pay button has built a dialog.
		if (payHelper != null) {
			payHelper.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_pay) {
			// Any type other than 3 or 4 builds a new PayDialog from the order, price, customer
			// and branch values, replacing an earlier one.
			if (3 == payType || payType == 4) {
				goToMainTab();
			} else {
				payHelper = new PayDialog(PayoffOrderResultActivity.this, orderNo, payPrice, name, branchId, phone, consumeType, null);
				payHelper.pay();
			}
		} else if (v.getId() == R.id.topbar_right_btn) {
			goToOrderDetail();
		} else if (v.getId() == R.id.topbar_left_btn) {
			PayoffOrderResultActivity.this.finish();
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
		setContentView(R.layout.activity_payoff_order_result);
		payType = getIntent().getIntExtra("pay_type", 0);
		orderNo = getIntent().getStringExtra("order_no");
		payPrice = getIntent().getStringExtra("pay_price");
		consumeType = getIntent().getIntExtra("consumeType", 1);
		branchName = getIntent().getStringExtra("branchName");
		name = getIntent().getStringExtra("name");
		branchId = getIntent().getStringExtra("branchID");
		phone = getIntent().getStringExtra("phone");
		PayoffOrderResultActivity.instance = this;
		initViews();
		bindListeners();

		// 来自付款后是否预约排号标识显示
		if (1 == consumeType && 3 == payType) {
			reserveButton.setVisibility(View.VISIBLE);
			reserveLayout.setVisibility(View.VISIBLE);
			reserveNoteText.setVisibility(View.VISIBLE);
		} else {
			reserveButton.setVisibility(View.GONE);
			reserveLayout.setVisibility(View.GONE);
			reserveNoteText.setVisibility(View.GONE);
		}
	}

	/**
	 * 功能: 解析订支付页面返回数据，从中获取orderId. 参数：jsonData 支付页面返回的json数据。
	 */
	private String parseOrderFormId(String jsonData) {
		// Returns null when "data" or "data.orderFormID" is missing or JSON null, or when the text
		// is not valid JSON, since the JSONException is caught and only printed.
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

}
