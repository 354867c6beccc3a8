package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.app.sdk.AliPay;
import com.brivovo.wanshida.activity.PayoffResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付. show() lets the user pick the Alipay payment type first; pay() pays the order with the
 * type it was placed with. The payment data comes from the shop server (orderPay, parsed by
 * PaymentResponse) and is handed to Alipay. When it is paid, the payoff result screen opens and cb
 * (the order screen, or null) hears onOrderCancel(true); otherwise a failure toast shows.
 * The host activity hands its activity results to onActivityResult (handleActivityResult is the
 * same method).
 */
public class PayDialog implements DialogInterface.OnClickListener, ResponseListener, Runnable {

	/** Request code of the Alipay payment page; its result comes back as the "result" extra. */
	public static final int PAY_REQUEST_CODE = 10;

	private final String tag = PayDialog.class.getSimpleName();
	private Activity activity;
	private String orderNo;
	private String payPrice;
	private String contactName;
	private String branchId;
	private String phone;
	private int consumeType;
	private ReturnCallback cb;
	/** 1 Alipay client, 2 Alipay wap; 0 asks for the type the order was placed with. */
	private int payType = 0;
	/** The choices show() offers, in list order. */
	private List payTypes = new ArrayList();
	private String requestData;

	public PayDialog(Activity activity, String orderNo, String payPrice, String contactName,
			String branchId, String phone, int consumeType, ReturnCallback cb) {
		this.activity = activity;
		this.orderNo = orderNo;
		this.payPrice = payPrice;
		this.contactName = contactName;
		this.branchId = branchId;
		this.phone = phone;
		this.consumeType = consumeType;
		this.cb = cb;
	}

	/**
	 * 选择支付方式: the Alipay types the shop has switched on (WelcomeActivity saves the switches).
	 */
	public void show() {
		payTypes.clear();
		if (PreferenceHelper.isClientPayEnabled(activity)) {
			payTypes.add(1);
		}
		if (PreferenceHelper.isWapPayEnabled(activity)) {
			payTypes.add(2);
		}
		String[] labels = new String[payTypes.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = OrderDetailBean.getPayTypeName((Integer) payTypes.get(i));
		}
		new AlertDialog.Builder(activity).setTitle("选择支付方式").setItems(labels, this)
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		payType = (Integer) payTypes.get(which);
		pay();
	}

	/**
	 * 请求支付数据
	 */
	public void pay() {
		AppUtils.showProgress(activity, "正在获取支付信息...");
		String url = UrlBuilder.buildShopUrl("orderPay", "orderID", orderNo, "payment", String.valueOf(payType));
		new HttpRequester().request(url, this);
	}

	@Override
	public void onResponse(int status, String body) {
		AppUtils.dismissProgress();
		if (status != 1) {
			AppUtils.showToast(activity, "获取支付信息失败，请检查网络");
			return;
		}
		PaymentResponse response = new PaymentResponse(body);
		if (response.code == 100 && response.getPayment() != null
				&& !TextUtils.isEmpty(response.getPayment().getName())) {
			DebugLog.logVerbose(tag, "payment " + response.getPayment().getId() + " for order " + orderNo);
			requestData = response.getPayment().getName();
			// Alipay blocks until the payment is over, so it runs off the UI thread.
			new Thread(this).start();
		} else {
			AppUtils.showMessageFromJson(body, activity);
		}
	}

	@Override
	public void run() {
		String result = new AliPay(activity).pay(requestData);
		activity.runOnUiThread(new PayResultTask(this, result));
	}

	/**
	 * result is Alipay's "resultStatus={code};memo={text};result={...}"; code 9000 means paid.
	 */
	void handlePayResult(String result) {
		DebugLog.logVerbose(tag, "pay result: " + result);
		if (result != null && result.contains("resultStatus={9000}")) {
			AppUtils.showToast(activity, "支付成功");
			Intent intent = new Intent(activity, PayoffResultActivity.class);
			intent.putExtra("order_no", orderNo);
			intent.putExtra("pay_price", payPrice);
			intent.putExtra("name", contactName);
			intent.putExtra("branchID", branchId);
			intent.putExtra("phone", phone);
			intent.putExtra("consumeType", consumeType);
			activity.startActivity(intent);
			if (cb != null) {
				cb.onOrderCancel(true);
			}
		} else {
			AppUtils.showToast(activity, "支付失败，订单尚未支付");
		}
	}

	/**
	 * Takes the result of the Alipay payment page; every other request code is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PAY_REQUEST_CODE && data != null) {
			handlePayResult(data.getStringExtra("result"));
		}
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		onActivityResult(requestCode, resultCode, data);
	}
}
