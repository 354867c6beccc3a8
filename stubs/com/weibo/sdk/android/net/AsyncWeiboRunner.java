/*
 * Stand-in for the Sina Weibo SDK's AsyncWeiboRunner: runs a Weibo API request on a background
 * thread and reports to the listener there. No network: it answers the calls the app makes itself.
 * - .../oauth2/access_token: a token derived from the code and client_id, valid for expires_in s.
 * - .../statuses/update.json and upload.json: the posted status (text, new id, time, geo), or
 *   error 21301 when the request carries no access_token.
 * Any other URL gets error 10014 (no permission for this API).
 */
package com.weibo.sdk.android.net;

import android.text.TextUtils;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AsyncWeiboRunner {
	private static final long EXPIRES_IN = 157679999L;

	public static void request(final String url, final WeiboParameters params,
			final String httpMethod, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				try {
					listener.onComplete(answer(url, params));
				} catch (WeiboException e) {
					listener.onError(e);
				} catch (Exception e) {
					listener.onError(new WeiboException(e.getMessage(), -1));
				}
			}
		}.start();
	}

	private static String answer(String url, WeiboParameters params) throws Exception {
		String path = url.replaceFirst("^https?://[^/]+", "");
		JSONObject reply = new JSONObject();
		if (path.endsWith("/oauth2/access_token")) {
			String digest = md5(params.getValue("code") + "|" + params.getValue("client_id"));
			reply.put("access_token", "2.00" + digest.substring(0, 28));
			reply.put("remind_in", String.valueOf(EXPIRES_IN));
			reply.put("expires_in", EXPIRES_IN);
			reply.put("uid", String.valueOf(Long.parseLong(digest.substring(0, 9), 16)));
		} else if (path.endsWith("/statuses/update.json") || path.endsWith("/statuses/upload.json")) {
			if (TextUtils.isEmpty(params.getValue("access_token"))) {
				throw new WeiboException("{\"error\":\"auth failed!\",\"error_code\":21301,\"request\":\""
						+ path + "\"}", 21301);
			}
			long id = System.currentTimeMillis() * 1000 + (Math.abs(params.getValue("access_token").hashCode()) % 1000);
			reply.put("created_at", new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date()));
			reply.put("id", id);
			reply.put("idstr", String.valueOf(id));
			reply.put("text", params.getValue("status"));
			if (params.getValue("lat") != null && params.getValue("long") != null) {
				JSONObject geo = new JSONObject();
				geo.put("type", "Point");
				geo.put("coordinates", new JSONArray().put(Double.parseDouble(params.getValue("lat")))
						.put(Double.parseDouble(params.getValue("long"))));
				reply.put("geo", geo);
			}
		} else {
			throw new WeiboException("{\"error\":\"Insufficient app permissions!\",\"error_code\":10014,\"request\":\""
					+ path + "\"}", 10014);
		}
		return reply.toString();
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
