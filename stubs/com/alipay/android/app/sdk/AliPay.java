/*
 * Stand-in for the Alipay mobile payment SDK's AliPay (used by PayDialog): pay(orderInfo) hands
 * the signed order the shop server prepared to Alipay and blocks (call it off the UI thread) until
 * the payment is over, returning "resultStatus={code};memo={text};result={...}", where code 9000
 * means paid. Alipay is a billing service, so this stand-in never takes money: it always reports
 * "not paid" (6001, cancelled) unless a test has called setPaidForTest(true). A payment it reports
 * made is also notified to the shop, as Alipay does, at the order info's notify_url.
 */
package com.alipay.android.app.sdk;

import android.app.Activity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AliPay {

	private static boolean paid = false;

	/**
	 * Test-only: makes later pay() calls report the payment as made (true) or not (false, the
	 * default). No app code calls this.
	 */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	public AliPay(Activity activity) {
	}

	public String pay(String orderInfo) {
		if (paid) {
			notifyShop(orderInfo);
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}

	/** Alipay's notification of the paid order to the shop server: notify_url?out_trade_no=&trade_status=TRADE_SUCCESS. */
	private static void notifyShop(String orderInfo) {
		String url = field(orderInfo, "notify_url"), tradeNo = field(orderInfo, "out_trade_no");
		if (url == null || tradeNo == null) {
			return;
		}
		try {
			InputStream in = new URL(url + "?out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS").openStream();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String field(String orderInfo, String key) {
		Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(1) : null;
	}
}
