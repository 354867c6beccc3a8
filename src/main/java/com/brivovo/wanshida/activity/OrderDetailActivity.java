/*
 * Shows one order fetched from the server and offers the actions its state allows. Every onResume
 * calls loadOrder, which registers this activity with GetDataService and queues a ServiceTask of
 * type 9 carrying the orderId from the launching Intent. onResult receives the reply under the
 * same number, refills the shared dish list and hands the OrderDetailBean to showOrder, which
 * fills the labels and picks the top-right button's action from status, payType and login state.
 * Result code 17 or 18 is set for the caller in onActivityResult and onOrderCancel.
 */
package com.brivovo.wanshida.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.NoScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.ConfirmCancelOrderClickListener;
import unnamed.DebugLog;
import unnamed.CancelOrderDialogDismissListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailBean;
import unnamed.OrderDetailFinishClickListener;
import unnamed.OrderDetailItemBean;
import unnamed.OrderItemClickListener;
import unnamed.PayDialog;
import unnamed.PayDialogShowListener;
import unnamed.PayoffReturnClickListener;
import unnamed.PreferenceHelper;
import unnamed.CancelPayLaterOrderClickListener;
import unnamed.CancelUnpaidOrderClickListener;
import unnamed.ResultCallback;
import unnamed.ReturnCallback;
import unnamed.ServiceTask;

public class OrderDetailActivity extends BaseActivity implements
		ReturnCallback, ResultCallback {

	private Button rightButton;
	private Button leftButton;
	private TextView titleView;

	private final String TAG = OrderDetailActivity.class.getSimpleName();
	private final int payRequestCode = 0;
	/**
	 * One list shared with the adapter from initViews on; onResult clears and refills it in place,
	 * so replacing the instance would leave the adapter holding the old one.
	 */
	private List<OrderDetailItemBean> dishes;

	private TextView stateView;
	private TextView orderIdView;
	private TextView dateView;
	private TextView phoneView;
	private TextView remarkView;
	private TextView totalPriceView;

	/**
	 * Made visible, together with blankView, by showOrder once an order arrives.
	 */
	private LinearLayout floatLayout;
	private LinearLayout dishInfoLayout;
	private Button payButton;

	private OrderDetailAdapter adapter;

	private View blankView;
	// 底层数据
	private OrderDetailBean orderDetail;
	private String orderId;

	private NoScrollListView listView;
	private TextView shopNameView;
	private TextView payTypeView;
	private TextView contactNameView;
	private TextView consumeTypeView;
	private TextView addressView;
	private TextView timeView;

	// 支付方式Dialog目标Activity返回的结果
	public PayDialog resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details);
		initViews();
	}

	private void initViews() {
		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		rightButton.setTextColor(getResources().getColor(R.color.white));
		rightButton.setVisibility(View.GONE);

		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.payoff_orderdetail));

		stateView = (TextView) findViewById(R.id.order_details_state);
		orderIdView = (TextView) findViewById(R.id.order_details_order_id);
		dateView = (TextView) findViewById(R.id.order_details_date);
		phoneView = (TextView) findViewById(R.id.order_details_phone_num);
		remarkView = (TextView) findViewById(R.id.order_details_remark);
		dishInfoLayout = (LinearLayout) findViewById(R.id.order_details_dishinfo_lin);
		shopNameView = (TextView) findViewById(R.id.order_details_shop_name);
		payTypeView = (TextView) findViewById(R.id.order_details_paytype);

		contactNameView = (TextView) findViewById(R.id.order_details_contact_name);
		consumeTypeView = (TextView) findViewById(R.id.order_details_consumetype);
		addressView = (TextView) findViewById(R.id.order_send_address);
		timeView = (TextView) findViewById(R.id.order_send_time);

		listView = (NoScrollListView) findViewById(R.id.order_details_listview);
		dishes = new ArrayList();
		adapter = new OrderDetailAdapter(this, dishes);
		listView.setAdapter(adapter);

		floatLayout = (LinearLayout) findViewById(R.id.order_details_float_lin);
		totalPriceView = (TextView) findViewById(R.id.order_details_totalprice);
		payButton = (Button) findViewById(R.id.order_details_pay);
		blankView = findViewById(R.id.order_details_blankview);

		// getStringExtra gives null when the extra is missing, and that null is then sent as the
		// orderId parameter.
		orderId = getIntent().getStringExtra("orderId");
		DebugLog.logVerbose(TAG, "获取到的orderId是:" + orderId);

		leftButton.setOnClickListener(new OrderDetailFinishClickListener(this));
		listView.setOnItemClickListener(new OrderItemClickListener(this));
		payButton.setOnClickListener(new PayDialogShowListener(this));
	}

	@Override
	protected void onResume() {
		// Loading here rather than in onCreate refetches the order each time the activity returns
		// to the foreground, so the state and buttons follow the latest status.
		loadOrder();
		super.onResume();
	}

	private void loadOrder() {
		// This progress indicator is dismissed only in the case 9 branch of onResult.
		AppUtils.showProgress(this);
		GetDataService.pushActivity(this);
		// Type 9 must match the case label in onResult; otherwise the reply falls through the
		// switch and the progress indicator stays open.
		ServiceTask task = new ServiceTask(9);
		Map params = new HashMap();
		params.put("orderId", orderId);
		task.setParams(params);
		GetDataService.addRequest(task);
	}

	private void showOrder(OrderDetailBean orderDetail) {
		stateView.setText(OrderDetailBean.getOrderStateName(orderDetail.getStatus()));
		floatLayout.setVisibility(View.VISIBLE);
		blankView.setVisibility(View.VISIBLE);
		orderIdView.setText("订单编号：" + orderDetail.getOrderNo());
		String date = orderDetail.getCreateTime() + " "
				+ orderDetail.getPayTime();
		dateView.setText("下单日期：" + date);
		// Concatenating with "" turns a null value into the text null, so maskPhone never receives
		// a null argument.
		phoneView.setText("联系方式：" + maskPhone("" + orderDetail.getAddress()));
		shopNameView.setText("选择分店：" + orderDetail.getTitle());
		payTypeView.setText("支付方式："
				+ OrderDetailBean.getPayTypeName(orderDetail.getPayType()));
		remarkView.setText(orderDetail.getPhone());
		contactNameView.setText("联系人：" + orderDetail.getExpressCompany());
		consumeTypeView.setText("消费方式："
				+ OrderDetailBean.getDeliveryTypeName(orderDetail.getDeliveryType()));
		addressView.setText("配送地址：" + orderDetail.getExpressNo());
		timeView.setText("配送时间：" + orderDetail.getRemark());

		// Delivery type 1 hides the address and time rows; every other value shows them.
		if (orderDetail.getDeliveryType() == 1) {
			addressView.setVisibility(View.GONE);
			timeView.setVisibility(View.GONE);
		} else {
			addressView.setVisibility(View.VISIBLE);
			timeView.setVisibility(View.VISIBLE);
		}

		// Status 3, 4 and 5 hide the right button, and 1 offers cancelling an unpaid order. Status
		// 2 with payType 3 or 4 gets CancelPayLaterOrderClickListener; status 2 with any other
		// payType offers a refund request when logged in and hides the button otherwise. Any other
		// status leaves the button as the previous load left it, which is GONE on the first load.
		if (orderDetail.getStatus() == 3) {
			rightButton.setVisibility(View.GONE);
		}
		// 取消订单(status 为1)
		else if (orderDetail.getStatus() == 1) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(getString(R.string.order_cancel));
			rightButton
					.setOnClickListener(new CancelUnpaidOrderClickListener(this));
		}
		// 申请退款(status为2且payType不为3或4且当前已登录)
		else if (orderDetail.getStatus() == 2 && orderDetail.getPayType() != 4
				&& orderDetail.getPayType() != 3 && PreferenceHelper.isLoggedIn(this)) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(getString(R.string.payoff_apply_return));
			rightButton.setOnClickListener(new PayoffReturnClickListener(
					this, orderDetail));
		}
		// status为2 payType不为3或4 未登录状态下
		else if (orderDetail.getStatus() == 2 && orderDetail.getPayType() != 4
				&& orderDetail.getPayType() != 3 && !PreferenceHelper.isLoggedIn(this)) {
			rightButton.setVisibility(View.GONE);
		}
		else if (orderDetail.getStatus() == 2
				&& (orderDetail.getPayType() == 3 || orderDetail.getPayType() == 4)) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(getString(R.string.order_cancel));
			rightButton.setOnClickListener(new CancelPayLaterOrderClickListener(this));
		} else if (orderDetail.getStatus() == 5) {
			rightButton.setVisibility(View.GONE);
		} else if (orderDetail.getStatus() == 4) {
			rightButton.setVisibility(View.GONE);
		}

		// 如果订单是初始订单状态，给出支付按钮
		if (orderDetail.getStatus() == 1)
			payButton.setVisibility(View.VISIBLE);
		else
			payButton.setVisibility(View.GONE);
	}

	/**
	 * Replaced on each showCancelDialog call, so getCancelDialog returns whichever instance was
	 * shown last.
	 */
	private Dialog cancelDialog;

	// 显示取消订单的确认对话框
	public void showCancelDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialog = inflater.inflate(R.layout.common_dialog, null);
		TextView message = (TextView) dialog.findViewById(R.id.dialog_message);
		Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
		Button sure = (Button) dialog.findViewById(R.id.dialog_sure);
		TextView title = (TextView) dialog.findViewById(R.id.dialog_title);

		title.setText("提示");
		message.setText("您确认取消本次订单吗？\n取消订单后不可恢复");
		cancel.setText("暂不取消");
		sure.setText("确认取消");

		cancelDialog = new Dialog(this, R.style.blank_dialog);
		cancelDialog.setContentView(dialog);
		cancelDialog.show();

		cancel.setOnClickListener(new CancelOrderDialogDismissListener(this));
		sure.setOnClickListener(new ConfirmCancelOrderClickListener(this));
	}

	@Override
	public void onOrderCancel(boolean result) {
		// Sets result 18 only on success; the activity stays open, and a failure changes nothing.
		if (result) {
			setResult(18);
		}
	}

	// 获取订单详情的回调
	@Override
	public void onResult(Object... results) {
		// results carries the request type as an Integer at index 0, the payload at 1 and an
		// Integer code at 2; any other shape throws ClassCastException.
		switch (((Integer) results[0]).intValue()) {
		case 9:
			// The progress indicator is dismissed before the code checks, so replies with code 1,
			// 2 or 3 also close it before returning and leave the previous contents on screen. Any
			// other code with a non-null payload updates the view.
			AppUtils.dismissProgress();

			// 对返回的数据进行处理，更新界面
			if (((Integer) results[2]).intValue() == 1) {
				return;
			}

			if (((Integer) results[2]).intValue() == 3) {
				return;
			}

			if (((Integer) results[2]).intValue() == 2) {
				return;
			}

			if (results[1] != null) {
				Map orderMap = (Map) results[1];
				dishes.clear();
				dishes.addAll((List) orderMap.get("list"));

				// An empty list leaves dishInfoLayout and the total as they were, so neither is
				// cleared when a reloaded order has no items.
				if (dishes.size() > 0) {
					dishInfoLayout.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
					// 显示菜品总价格
					totalPriceView.setText("￥" + calculateTotal(dishes));
				}

				orderDetail = (OrderDetailBean) orderMap.get("orderdetail");
				showOrder(orderDetail);
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event closes the screen, and key repeats are ignored; false is
		// returned for every key, and super is not called.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 with result 1 sets result 17 for the caller; only other results reach
		// resultHandler, and super runs in both cases.
		if (requestCode == 0 && resultCode == 1) {
			setResult(17);
		} else {
			if (resultHandler != null) {
				resultHandler.handleActivityResult(requestCode, resultCode,data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 计算订单总价
	 * 
	 * @param items
	 * @return
	 */
	public String calculateTotal(List items) {
		// Sums price times count over the items. For example, price 12.5 with count 2 plus price 3
		// with count 1 gives 28.0, formatted as 28.00; an empty list gives 0.00.
		double total = 0.0d;
		for (int i = 0; i < items.size(); i++) {
			try {
				total = total
						+ Double.parseDouble(((OrderDetailItemBean) items
								.get(i)).getProductPrice())
						* Integer
								.parseInt(((OrderDetailItemBean) items.get(i))
										.getProductCount());
			} catch (Exception e) {
				// A price that is not a number, a count that is not an integer such as 2.0, or an
				// item of another type throws before the addition, so only that item is left out
				// and the running sum is kept.
				e.printStackTrace();
				DebugLog.logError(TAG, "商品价格或数量格式不正确！");
			}
		}

		// The 0.00 pattern always gives two decimals and at least one integer digit; DecimalFormat
		// rounds half-even by default.
		DecimalFormat format = new DecimalFormat("0.00");

		return String.valueOf(format.format(total));
	}

	/**
	 * Replaces whichever of characters 3 to 6 exist with asterisks and keeps the length:
	 * 13812345678 becomes 138****5678, 12345 becomes 123**, and three characters or fewer come
	 * back unchanged.
	 */
	private String maskPhone(String text) {
		if (text.length() > 3)
			text = text.substring(0, 3) + "*" + text.substring(4);
		if (text.length() > 4)
			text = text.substring(0, 4) + "*" + text.substring(5);
		if (text.length() > 5)
			text = text.substring(0, 5) + "*" + text.substring(6);
		if (text.length() > 6)
			text = text.substring(0, 6) + "*" + text.substring(7);
		return text;
	}

	/**
	 * These static accessors let other classes reach private state; getDishes returns the same
	 * list the adapter shows, not a copy.
	 */
	public static List<OrderDetailItemBean> getDishes(OrderDetailActivity activity) {
		return activity.dishes;
	}

	public static String getOrderId(OrderDetailActivity activity) {
		return activity.orderId;
	}

	public static TextView getTotalPriceView(OrderDetailActivity activity) {
		return activity.totalPriceView;
	}

	public static OrderDetailBean getOrderDetail(OrderDetailActivity activity) {
		return activity.orderDetail;
	}

	public static Dialog getCancelDialog(OrderDetailActivity activity) {
		return activity.cancelDialog;
	}
}
