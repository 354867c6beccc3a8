/*
 * Static helpers used across the app: HTTP GET and POST through one lazily built client, cutting
 * JSON out of replies, image download and downsampled decoding, syncing product images between
 * server and local files, input checks for phone, e-mail and names, screen metrics caching, one
 * shared progress dialog, and login, logout and push alarm handling. Several members are
 * process-wide mutable state: the HTTP client and the GET in flight, the progress dialog, the
 * cached screen size and the current user. initConfig has to run before the network helpers,
 * because they build URLs from the AppConfig values it fills.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.service.PushService;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 * 
 */
public class AppUtils {

	public static String logTag = "Utility";

	/**
	 * The one dialog shared by showProgress and dismissProgress; null means none exists, so the
	 * next showProgress builds a new one.
	 */
	public static ProgressDialog progressDialog = null;
	public static boolean isBusy = false;
	public static boolean isLocked = false;
	/**
	 * Reset to false by logout.
	 */
	public static boolean giftCategoriesLoaded = false;
	public static String baseDir;
	/**
	 * Filled together with screenHeight, screenDensity and screenDensityDpi by the first
	 * getScreenWidth call; zero means not yet measured, and showProgress sizes its dialog from
	 * these values.
	 */
	public static int screenWidth = 0;
	public static int screenDensityDpi;
	public static int screenHeight = 0;
	public static float screenDensity;
	/**
	 * Built on first use by whichever of httpGet or httpPost runs first, so its timeouts are 15 s
	 * or 10 s depending on that order, and then kept for the life of the process.
	 */
	private static HttpClient httpClient = null;

	public static int connectionCount;
	/**
	 * Read by loginUser for the credentials and set to null by LoginResponseHandler when a login
	 * fails.
	 */
	public static UserAccount currentUser; // 当前应用的用户

	/**
	 * 判断日期相对今天的状态
	 * 
	 * @param year
	 * @param month
	 *            Calendar.MONTH 比实际时间少一
	 * @param day
	 * @return 0：在今天到下个月同一天之间，1：早于今天，2：晚于下个月同一天
	 */
	public static int getDateState(int year, int month, int day) {
		// Each moment becomes a day count since the epoch by dividing its milliseconds by
		// 86,400,000, so the three values below compare as whole days.
		Calendar c = Calendar.getInstance();
		int currentDay = (int) (c.getTimeInMillis() / (1000 * 60 * 60 * 24));

		int currentYear = c.get(Calendar.YEAR);
		int currentMonth = c.get(Calendar.MONTH);
		int currentMonthDay = c.get(Calendar.DATE);

		// Moves the calendar to the same day next month, wrapping month 11 to month 0 of the next
		// year; Calendar is lenient, so a day past the end of the target month rolls into the
		// month after it.
		if (currentMonth == 11) {
			currentYear = currentYear + 1;
			currentMonth = 00;
			c.set(currentYear, currentMonth, currentMonthDay);
		} else {
			currentMonth = currentMonth + 1;
			c.set(currentYear, currentMonth, currentMonthDay);
		}

		int nextMonthDay = (int) (c.getTimeInMillis() / (1000 * 60 * 60 * 24));

		// set keeps the current time of day, so the target and both bounds share the same hour and
		// their day counts line up.
		c.set(year, month, day);
		int date = (int) (c.getTimeInMillis() / (1000 * 60 * 60 * 24));

		int state = 0;

		// Before today gives 1; from today through the same day next month, both ends included,
		// gives 0; anything later gives 2.
		if (date < currentDay) {
			state = 1;
		} else if (date >= currentDay) {
			if (date > nextMonthDay) { // 晚于下个月的同一天
				state = 2;
			} else if (date <= nextMonthDay) {
				state = 0;
			}
		}
		return state;

	}

	/**
	 * Reads the stream to its end in 4 KB chunks and closes it; any failure, including a null
	 * stream, is printed and null is returned.
	 */
	public static byte[] readStreamToBytes(InputStream in) {
		try {

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	// 解码Bitmap
	public static Bitmap decodeSampledBitmap(byte[] bytes, int reqWidth, int reqHeight) {
		// Returns null for null bytes, undecodable data, a failed decode or an out of memory
		// error, which is logged instead of thrown.
		Bitmap bitmap = null;
		if (bytes != null) {
			try {
				int len = bytes.length;
				// 通过把inJustDecodeBounds设置为true解码Bitmap，避免申请内存空间
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(bytes, 0, len, options);

				// Calculate inSampleSize
				int inSampleSize_Width = (int) Math.ceil(options.outWidth / reqWidth);
				int inSampleSize_Height = (int) Math.ceil(options.outHeight / reqHeight);

				// Both ratios are integer quotients, so a 1000x600 image requested at 300x300
				// gives 3 and 2 and inSampleSize becomes 3; when neither exceeds 1 no downsampling
				// is set. Negative request sizes, as getBitmapFromUrl2 passes, give negative
				// ratios and so a full size decode, and a zero size throws and is caught.
				if (inSampleSize_Width > 1 || inSampleSize_Height > 1) {
					if (inSampleSize_Width > inSampleSize_Height) {
						options.inSampleSize = inSampleSize_Width;
					} else {
						options.inSampleSize = inSampleSize_Height;
					}
				}

				// Decode with Sampled
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeByteArray(bytes, 0, len, options);

			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				DebugLog.printDebug("内存溢出了");
			}
		}
		return bitmap;
	}

	/**
	 * The GET in flight, kept so that cancelRequest can abort it from another thread while httpGet
	 * holds the class lock.
	 */
	private static HttpGet currentGet;
	/**
	 * Counter only shown in the debug log line of each request.
	 */
	private static int requestCount = 1;

	/**
	 * Synchronized on the class, so only one GET or POST runs at a time. Returns the UTF-8 body
	 * trimmed by extractJson; a non-200 status, a timeout or any other failure leaves the body
	 * empty, which extractJson turns into null, so failures arrive as null rather than as
	 * exceptions.
	 */
	public static synchronized String httpGet(String url) throws IOException {
		String result = "";
		DebugLog.printDebug("jsonCount:" + requestCount++);

		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
		}

		currentGet = new HttpGet(url);
		try {

			HttpResponse httpResponse = httpClient.execute(currentGet);
			int code = httpResponse.getStatusLine().getStatusCode();
			if (code == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				if (httpEntity != null) {
					result = EntityUtils.toString(httpEntity, "UTF-8");
				} else {
					DebugLog.logError(logTag, "httpEntity==null");
				}
				// Aborting after the body is read releases the connection; the finally block
				// aborts again for the failure paths and clears the field for cancelRequest.
				currentGet.abort();
			}

		} catch (SocketTimeoutException e) {
			DebugLog.printDebug("SocketTimeoutException==>获取数据异常");
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.printDebug("exception==>获取数据异常");
		} finally {
			if (currentGet != null) {
				currentGet.abort();
				currentGet = null;
			}
		}
		return extractJson(result);
	}

	/**
	 * Sends params as a UTF-8 form body. Returns the extractJson-trimmed body for a 200 reply and
	 * null for any other status. IOExceptions reach the caller, except
	 * UnsupportedEncodingException, which is caught first, printed and turned into null. The reply
	 * is decoded with the charset the response declares, or the library default.
	 */
	public static synchronized String httpPost(String url, List params) throws IOException {
		String result = null;
		DebugLog.printDebug("jsonCount:" + requestCount++);

		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
		}
		HttpPost httpPost = new HttpPost(url);

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse == null) {
				return result;
			}
			int code = httpResponse.getStatusLine().getStatusCode();

			if (code == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				result = EntityUtils.toString(httpEntity);
				return extractJson(result);
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// 其他网络异常原样抛给调用者
			throw e;
		} finally {
			// Aborting in finally frees the connection on every path, the early returns included.
			if (httpPost != null) {
				httpPost.abort();
			}
		}
		return result;
	}

	/**
	 * Compares the dot-separated numeric parts from the left: the first differing part decides,
	 * and when the shared parts are equal the newer string wins only if it has an extra part above
	 * zero. For example 1.2 against 1.2.1 gives true, 1.3 against 1.2.9 gives false, and 1.2
	 * against 1.2.0 gives false. A non-numeric part throws NumberFormatException.
	 */
	public static boolean isVersionNewer(String oldVersion, String newVersion) {
		if (oldVersion.equals(newVersion)) {
			return false;
		}

		boolean result = false;
		String[] oldVersionSplit = oldVersion.split("\\.");
		String[] newVersionSplit = newVersion.split("\\.");

		if (oldVersionSplit != null && newVersionSplit != null) {
			int length = Math.min(oldVersionSplit.length, newVersionSplit.length);
			for (int i = 0; i < length; i++) {
				if (Integer.valueOf(newVersionSplit[i]) > Integer.valueOf(oldVersionSplit[i])) {
					result = true;
					break;
				} else if (Integer.valueOf(newVersionSplit[i]) < Integer.valueOf(oldVersionSplit[i])) {
					return false;
				}
			}
			// Only does work when the shared parts were all equal, since a larger part already set
			// result and a smaller one already returned.
			for (int i = length; !result && i < newVersionSplit.length; i++) {
				if (Integer.valueOf(newVersionSplit[i]) > 0) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * 判断是否使用默认的图片
	 * 
	 * @return 如果使用了默认的图片或没有图片返回 true 否则 false
	 */

	public static boolean isDefaultIcon(Context context, ImageView imgView) {
		boolean flag = false;

		// Also true when the view has no drawable, because isDrawableEqual starts from true.
		flag = isDrawableEqual(context, imgView, R.drawable.default_icon);

		return flag;
	}

	/**
	 * Drawables are compared by ConstantState rather than by identity, since getDrawable on the
	 * resources builds a new Drawable on each call. An empty view, or an exception while
	 * comparing, leaves the result true.
	 */
	public static boolean isDrawableEqual(Context context, ImageView imgView, int idDrawable) {
		boolean flag = true;

		if (imgView.getDrawable() != null) {
			try {
				Drawable dw1 = imgView.getDrawable();
				Drawable dw2 = context.getResources().getDrawable(idDrawable);

				flag = dw1.getConstantState().equals(dw2.getConstantState());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return flag;
	}

	/**
	 * 显示提示toast
	 */
	public static void showOrUpdateToast(Toast toast, String str, Context context) {
		// With no toast to reuse, a new one is built on the application context so it does not
		// hold on to the caller; a passed toast just has its text replaced and is shown again.
		if (toast == null) {
			Toast.makeText(context.getApplicationContext(), str, 3000).show();
		} else {
			toast.setText(str);
			toast.show();
		}

	}

	public static void showProgress(Activity activity) {
		showProgress(activity, null);
	}

	/**
	 * Reuses the shared dialog if one exists, so a dialog built for an earlier activity is shown
	 * again until dismissProgress clears it. The window attributes take the cached screen size,
	 * which stays zero until getScreenWidth has run. Failures while showing are printed and
	 * ignored.
	 */
	public static void showProgress(Activity activity, String message) {
		try {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(activity, R.style.fullsrceen_progress_dialog_style);

				WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
				params.height = screenHeight;
				params.width = screenWidth;
			}

			progressDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	public static void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Clearing the field makes the next showProgress build a new dialog for its own
				// activity.
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;

	}

	/**
	 * 取消网络请求
	 */
	public static void cancelRequest() {
		// Runs without the class lock, so it can abort a GET that httpGet is still waiting on;
		// that httpGet then returns null.
		if (currentGet != null) {
			currentGet.abort();
			currentGet = null;
		}
	}

	/**
	 * 判断是否为手机号码，可带86或+86前缀
	 */
	public static boolean isPhoneNumber(String phoneNumber) {
		// An 11 digit number starting 13, 14, 15 or 18 matches directly; a 13 character string
		// starting 86 or a 14 character one starting +86 is checked again on its last 11
		// characters, so 8613000000000 passes and 86130 fails.
		boolean isphoneNumber = false;
		Pattern p = Pattern.compile("^(13|14|15|18)\\d{9}$");
		Matcher m = p.matcher(phoneNumber);
		if (m.matches()) {
			isphoneNumber = true;
		} else if (phoneNumber.startsWith("86") && phoneNumber.length() == 13) {
			isphoneNumber = isPhoneNumber(phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length()));
		} else if (phoneNumber.startsWith("+86") && phoneNumber.length() == 14) {
			isphoneNumber = isPhoneNumber(phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length()));
		}
		return isphoneNumber;
	}

	/**
	 * 联网登录当前用户，结果通过 listener 返回
	 */
	public static void loginUser(Activity activity, final LoginListener listener) {
		// Needs currentUser to be set; its e-mail goes as username and its password only as the
		// Md5Util.md5 hash, along with the shop id loaded by initConfig. The reply reaches
		// listener through LoginResponseHandler, which also clears currentUser on failure.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("username", currentUser.getUserEmail()));
		params.add(new BasicNameValuePair("password", Md5Util.md5(currentUser.getUserPassword(), 32)));
		params.add(new BasicNameValuePair("shopid", AppConfig.shopId));

		String url = AppConfig.baseUrl + "userLogin";
		new HttpRequester().request(url, params, new LoginResponseHandler(listener));
	}

	public static boolean isEmail(String email) {
		return email.matches("[a-zA-Z0-9][\\w.+-]*@[\\w-]+(\\.[\\w-]+)+");
	}

	/**
	 * Rejects a name containing any digit or any punctuation as defined by containsPunctuation; an
	 * empty name passes.
	 */
	public static boolean isValidName(String use_name) {
		boolean flag_3 = true;

		if (flag_3) {
			boolean flag2 = use_name.matches(".*[0-9].*");
			if (flag2) {
				flag_3 = false;
			} else {
				flag_3 = !(AppUtils.containsPunctuation(use_name));
			}
		}
		return flag_3;
	}

	public static boolean isAlphanumeric(String str) {
		// Accepts ASCII letters and digits only, and also the empty string.
		return str.matches("[a-zA-Z0-9]*");
	}

	/**
	 * 判断 st 是否包含标点符号
	 * 
	 * @param st
	 * @return 包含标点符号返回 true
	 */
	public static boolean containsPunctuation(String st) {
		boolean result = false;
		// \p{Punct} covers only ASCII punctuation, so the full-width marks are checked one by one
		// in the list below.
		if (st.matches(".*\\p{Punct}.*")) {
			result = true;
		} else {
			String[] punctuation = { "！", "……", "（", "）", "？", "。", "，", "“", "”", "·", "-", "=", "《", "》", "：",
					"；" };
			for (int m = 0; m < punctuation.length; m++) {
				if (st.contains(punctuation[m])) {
					result = true;
					break;
				}
			}
		}
		return result;

	}

	/**
	 * Rebuilds the text from its plain string, so spans already on the view are dropped, then
	 * colours begin up to end, end excluded, in red; indexes outside the text throw.
	 */
	public static void highlightText(TextView textView, int begin, int end) {
		SpannableString highLightText = new SpannableString(textView.getText().toString());
		ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
		highLightText.setSpan(span, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(highLightText);
	}

	/**
	 * Clears GetDataService state and stops the service, cancels the push alarm, resets
	 * giftCategoriesLoaded, empties the ImageLoader cache and removes the stored login data.
	 */
	public static void logout(Context context) {
		GetDataService.clearAll();
		context.stopService(new Intent(context, GetDataService.class));
		cancelPushAlarm(context);
		giftCategoriesLoaded = false;
		ImageLoader.cleanCache();
		PreferenceHelper.clearLoginData(context);
	}

	public static void cancelPushAlarm(Context context) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, PushService.class);
		// The PendingIntent has to match the one made in startPushAlarm, same service intent and
		// request code 1, or cancel would not find that alarm.
		PendingIntent sender = PendingIntent.getService(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
		manager.cancel(sender);
	}

	public static void startPushAlarm(Context context, long interval) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, PushService.class);
		PendingIntent sender = PendingIntent.getService(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
		// A start time of 0 lies in the past, so PushService is started at once and then again
		// every interval milliseconds, waking the device.
		manager.setRepeating(AlarmManager.RTC_WAKEUP, 0, interval, sender);
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取屏幕的宽度
	 */
	public static int getScreenWidth(Activity context) {
		// Measures the display once and caches width, height, density and dpi in the static
		// fields; later calls, from any activity, return the cached width.
		if (screenWidth == 0) {
			DisplayMetrics dm = new DisplayMetrics();

			context.getWindowManager().getDefaultDisplay().getMetrics(dm);

			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			screenDensity = dm.density;
			screenDensityDpi = dm.densityDpi;
		}
		return screenWidth;
	}

	/**
	 * Cuts the JSON out of a reply that may carry other text: from the first [ to the last ] when
	 * an array starts first, otherwise from the first { to the last }. For example abc[1,{"a":2}]
	 * gives [1,{"a":2}], and x{"a":[1]} gives {"a":[1]}. Null, empty text, or text with no brace
	 * or bracket yields null; the last case throws inside and is caught.
	 */
	public static String extractJson(String result) {
		DebugLog.logVerbose(logTag, logTag + " before strOA,result:" + result);
		if (result != null) {
			try {
				if (result.length() > 0) {
					int objectStart = result.indexOf("{");
					int arrayStart = result.indexOf("[");
					// 数组在对象之前出现时截取数组，否则截取对象
					if (arrayStart != -1 && (objectStart == -1 || arrayStart < objectStart)) {
						return result.substring(arrayStart, result.lastIndexOf("]") + 1);
					}
					return result.substring(objectStart, result.lastIndexOf("}") + 1);
				}
			} catch (Exception e) {
				DebugLog.logError(logTag, "strOA 字符串截取异常!");
				e.printStackTrace();
			}
		}

		DebugLog.logError(logTag, "获取数据异常:json==null");
		return null;
	}

	/**
	 * Returns the body stream only for an HTTP 200 reply; other statuses and URL or network errors
	 * give null after printing. Connecting may take up to 5 s and each read up to 10 s; the caller
	 * owns the returned stream and has to close it.
	 */
	public static InputStream openImageStream(String imgUrl) {
		URL myFileUrl = null;
		HttpURLConnection conn;
		InputStream is = null;

		try {
			myFileUrl = new URL(imgUrl);
			conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(10 * 1000);
			// 从服务器获得一个输入流
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();
				return is;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e2) {
			e2.printStackTrace();
		} catch (IOException e3) {
			e3.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 对比新旧图片，找出需要删除和需要添加的图片。
	 */
	public static ImageToUpdate diffPictures(List oldPics, List newPics) {
		DebugLog.printDebug("oldPics:" + oldPics);
		DebugLog.printDebug("newPics:" + newPics);
		// Old entries are compared by their URL as it is, new ones by AppConfig.imageBaseUrl plus
		// their URL, and a pair matches only when those strings and the update times are both
		// equal.
		List<ImageExtend> imageToDelete = new ArrayList<ImageExtend>();
		List<ImageExtend> imageToAdd = new ArrayList<ImageExtend>();

		boolean diff = true; // 是否不同

		for (int i = 0; i < oldPics.size(); i++) {
			diff = true;
			for (int j = 0; j < newPics.size(); j++) {
				if ((AppConfig.imageBaseUrl + ((ImageExtend) newPics.get(j)).getUrl()).equals(((ImageExtend) (oldPics.get(i))).getUrl()) && ((ImageExtend) newPics.get(j)).getUpdateTime() == ((ImageExtend) oldPics.get(i))
						.getUpdateTime()) {
					diff = false;
					break;
				}
			}

			// An old image with no match in the new list is to be deleted.
			if (diff) {
				imageToDelete.add((ImageExtend) oldPics.get(i));
			}
		}

		// The same test run the other way finds the new images to add; with an old base plus a.jpg
		// at time 1 and a new a.jpg at time 2, a.jpg lands in both lists, so a changed image is
		// replaced.
		for (int i = 0; i < newPics.size(); i++) {
			diff = true;
			for (int j = 0; j < oldPics.size(); j++) {
				if ((AppConfig.imageBaseUrl + ((ImageExtend) newPics.get(i)).getUrl()).equals(((ImageExtend) (oldPics.get(j))).getUrl()) && ((ImageExtend) newPics.get(i)).getUpdateTime() == ((ImageExtend) oldPics.get(j))
						.getUpdateTime()) {
					diff = false;
					break;
				}
			}

			if (diff) {
				imageToAdd.add((ImageExtend) newPics.get(i));
			}
		}

		return new ImageToUpdate(imageToDelete, imageToAdd);
	}

	/**
	 * 更新商品图片
	 * 
	 * @param productDetail
	 *            最新的商品数据
	 */
	public static void updateProductImages(Context context, ProductDetailBean productDetail) {

		// Saves the product detail, then syncs its images: files of removed or changed images are
		// deleted, new ones are downloaded under appDir/product, and the stored paths are updated
		// last with both lists.
		ShopDatabaseHelper databaseHelper = new ShopDatabaseHelper(context);

		int productId = productDetail.getProductId();
		databaseHelper.saveProductDetail(productDetail);
		// 数据库中已经下载过的图片
		List<ImageExtend> imagesInDB = databaseHelper.getPathsWithUpdate(productId);

		// 获取到需要删除和新添加的图片
		ImageToUpdate imageToUpdate = AppUtils.diffPictures(imagesInDB, productDetail.getPics());
		List<ImageExtend> imageToDelete = imageToUpdate.getImageToDelete();
		List<ImageExtend> imageToAdd = imageToUpdate.getImageToAdd();

		DebugLog.logVerbose(logTag, "更新商品详情的图片。删除图片：" + imageToDelete.size() + ",添加图片：" + imageToAdd.size());
		for (int i = 0; i < imageToDelete.size(); i++) {
			FileUtils.deleteFile(imageToDelete.get(i).getSdcardPath());
		}

		String saveDir = AppConfig.appDir + File.separator + "product";
		// 下载保存新的图片
		for (int i = 0; i < imageToAdd.size(); i++) {
			// 以当前时间作为文件名
			String fileName = String.valueOf(System.currentTimeMillis());
			InputStream is = AppUtils.openImageStream(AppConfig.imageBaseUrl + imageToAdd.get(i).getUrl());
			FileUtils.saveStream(saveDir, fileName, is);
			// The ImageExtend in imageToAdd is changed in place, so updateProductPaths receives
			// its local path.
			imageToAdd.get(i).setSdcardPath(saveDir + File.separator + fileName);// 保存路径
		}
		databaseHelper.updateProductPaths(productId, imageToDelete, imageToAdd);
	}

	public static Bitmap getBitmapFromUrl2(String imgUrl) {

		Bitmap bitmap = null;
		try {
			byte[] bytes = getBytesFromUrl(imgUrl);
			// -1 for both sizes makes the sampling ratios negative, so the image is decoded at
			// full size; a failed download gives null bytes and so a null bitmap.
			bitmap = decodeSampledBitmap(bytes, -1, -1);
		} catch (OutOfMemoryError e) {
			DebugLog.logError(logTag, "getBitmapFromUrl(String url)内存溢出");
		}

		return bitmap;
	}

	/**
	 * Null when the URL cannot be opened, when the status is not 200 (readStreamToBytes then gets
	 * a null stream), or when reading fails.
	 */
	public static byte[] getBytesFromUrl(String imgUrl) {
		byte[] bytes = null;

		try {
			InputStream in = openUrlStream(imgUrl);
			bytes = AppUtils.readStreamToBytes(in);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bytes;
	}

	/**
	 * Same request as openImageStream, but URL and connection errors are thrown to the caller; a
	 * non-200 status still returns null.
	 */
	public static InputStream openUrlStream(String urlStr) throws IOException {
		DebugLog.printDebug(urlStr);
		HttpURLConnection conn;
		InputStream is;

		URL myFileUrl = new URL(urlStr);
		conn = (HttpURLConnection) myFileUrl.openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(5 * 1000);
		conn.setReadTimeout(10 * 1000);
		// 从服务器获得一个输入流
		is = null;
		if (conn.getResponseCode() == 200) {
			is = conn.getInputStream();
		}

		return is;
	}

	/**
	 * Returns null for an empty value, and also whenever formatting throws, since the exception is
	 * printed and str stays null.
	 */
	public static String formatUpdateTime(String modifyNo) {
		DebugLog.logVerbose(logTag, "商品更新时间:" + modifyNo);
		String str = null;
		if (TextUtils.isEmpty(modifyNo)) {
			DebugLog.logError(logTag, "商品的更新时间为空！");
		} else {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.CHINA);
				str = sdf.format(modifyNo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return str;
	}

	/**
	 * 将周的数字表示转换成中文的字符串表示
	 * 
	 * @param number
	 * @return 不在1到7之间时返回空字符串
	 */
	public static String weekdayName(String number) {
		String name = "";
		// Maps 1 to Monday through 7 to Sunday; text that is not an integer throws
		// NumberFormatException instead of giving the empty string.
		switch (Integer.parseInt(number)) {
		case 1:
			name = "星期一";
			break;
		case 2:
			name = "星期二";
			break;
		case 3:
			name = "星期三";
			break;
		case 4:
			name = "星期四";
			break;
		case 5:
			name = "星期五";
			break;
		case 6:
			name = "星期六";
			break;
		case 7:
			name = "星期日";
			break;
		}
		return name;
	}

	public static void showMessageFromJson(String json, Context context) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Shows a toast only when the object has a non-null message field; text that is not a
			// JSON object is printed and ignored.
			if (!jsonObject.isNull("message")) {
				showToast(context, jsonObject.getString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 下载图片
	 */
	public static Bitmap downloadBitmap(String url) {
		// Reads the whole response into memory, then decodes it at full size. Null when the URL
		// cannot be opened; if reading fails partway, the bytes that arrived are still decoded.
		Bitmap bitmap = null;
		byte[] buffer = null;
		ByteArrayOutputStream outputStream = null;
		try {
			URL url2 = new URL(url);
			InputStream input = url2.openStream();
			final int IO_BUFFER_SIZE = 8 * 1024;
			BufferedInputStream in = new BufferedInputStream(input, IO_BUFFER_SIZE);
			outputStream = new ByteArrayOutputStream();
			buffer = new byte[1024];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
			outputStream.close();
			in.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (outputStream == null) {
			return null;
		}
		byte[] data = outputStream.toByteArray();
		bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		return bitmap;
	}

	public static void initConfig(Context context) {
		// Loads the shop id, then picks one of two resource sets for every server address: the
		// plain set when internalFlag is "0", the set with names ending in 1 otherwise.
		AppConfig.shopId = context.getResources().getString(R.string.shopid);

		if (context.getString(R.string.internalFlag).equals("0")) {
			AppConfig.baseUrl = context.getResources().getString(R.string.url_head);
			AppConfig.imageBaseUrl = context.getResources().getString(R.string.url_image_head);
			AppConfig.imageWooGiftBaseUrl = context.getResources().getString(R.string.url_image_head_woo_gift);
			AppConfig.downloadUrl = context.getResources().getString(R.string.url_download);
			AppConfig.wooWebUrlHead = context.getResources().getString(R.string.woo_web_url_head);
		} else

		{
			AppConfig.baseUrl = context.getResources().getString(R.string.url_head1);
			AppConfig.imageBaseUrl = context.getResources().getString(R.string.url_image_head1);
			AppConfig.imageWooGiftBaseUrl = context.getResources().getString(R.string.url_image_head_woo_gift1);
			AppConfig.downloadUrl = context.getResources().getString(R.string.url_download1);
			AppConfig.wooWebUrlHead = context.getResources().getString(R.string.woo_web_url_head1);
		}

		// Debug logging is on when debug_mode is "0".
		DebugLog.enabled = context.getString(R.string.debug_mode).equals("0");
	}
}
