/*
 * Stand-in for the Alipay mobile payment SDK's AliPay (used by PayDialog): pay(orderInfo) hands
 * the signed order the shop server prepared to Alipay and blocks (call it off the UI thread) until
 * the payment is over, returning "resultStatus={code};memo={text};result={...}", where code 9000
 * means paid. Alipay is a billing service, so this stand-in never takes money: it always reports
 * "not paid" (6001, cancelled) unless a test has called setPaidForTest(true).
 */
package com.alipay.android.app.sdk;

import android.app.Activity;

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
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}
}
