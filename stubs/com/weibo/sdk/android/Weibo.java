/*
 * Stand-in for the Sina Weibo SDK's Weibo: the sign-in entry point. anthorize() stands for the
 * user signing in on Weibo's page: it answers the listener on the main thread with an
 * authorization code (Bundle key "code") made for this app key, redirect URL and scope.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;

public class Weibo {
	private static Weibo instance;

	private String appKey;
	private String redirectUrl;
	private String scope;

	public static synchronized Weibo getInstance(String appKey, String redirectUrl, String scope) {
		if (instance == null) {
			instance = new Weibo();
		}
		instance.appKey = appKey;
		instance.redirectUrl = redirectUrl;
		instance.scope = scope;
		return instance;
	}

	public void anthorize(Context context, final WeiboAuthListener listener) {
		final Bundle values = new Bundle();
		values.putString("code", hex(appKey + "|" + redirectUrl + "|" + scope + "|" + System.nanoTime()));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** MD5 of the text as 32 lowercase hex digits. */
	private static String hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
