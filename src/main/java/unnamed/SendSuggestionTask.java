/*
 * Sends the user's feedback text to the shop server off the main thread, and params[0] must hold
 * the text. onPreExecute shows a progress indicator, and doInBackground builds the feedback URL
 * and runs an HTTP GET. onPostExecute hides the indicator and passes the success flag to the
 * activity.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.MenuSuggestionActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.client.ClientProtocolException;

/**
 * 发送意见的异步任务
 *
 */
public class SendSuggestionTask extends AsyncTask<String, Integer, Boolean> {
    final MenuSuggestionActivity activity;// parent activity

    public SendSuggestionTask(MenuSuggestionActivity menuSuggestionActivity) {
        activity = menuSuggestionActivity;
    }

    @Override
    protected void onPreExecute() {
        AppUtils.showProgress(MenuSuggestionActivity.getSelf(activity), "正在努力加载...");
        super.onPreExecute();
    }

    /**
     * 返回当前时间字符串
     *
     * @return 返回当前时间字符串
     */
    private String getCurrentTime() {
        Date currentDate = new Date();
        SimpleDateFormat timeFormart = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = timeFormart.format(currentDate);
        // Only the space between the date and the time is changed, to %20, so the value can sit in
        // the URL unencoded.
        return time.replaceAll(" ", "%20");
    }

    /**
     * 发送意见数据
     *
     * @param params 参数值
     *
     * @return 发送意见是否成功
     */
    protected Boolean sendSuggestion(String... params) {
        boolean sucessFlag = false;
        String strMSG = params[0];// 待发送的意见内容
        try {
            // URL-encodes the text as UTF-8, so spaces become + and non-ASCII characters become
            // percent escapes.
            strMSG = URLEncoder.encode(strMSG, "UTF-8");// 对字符串进行编码
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // 构建请求的URL
        String sugUrl = AppUtils.currentUser != null
                && !"".equals(AppUtils.currentUser.getUserId()) ? UrlBuilder
                .buildShopUrl("feedback", "uid", AppUtils.currentUser.getUserId(),
                        "question", strMSG, "questionDate", getCurrentTime())
                : UrlBuilder.buildShopUrl("feedback", "question", strMSG,
                        "questionDate", getCurrentTime());
        // The URL built above carries uid only when a current user exists with a non-empty id;
        // otherwise the feedback goes without it.
        try {
            String result = AppUtils.httpGet(sugUrl);
            DebugLog.logVerbose(MenuSuggestionActivity.getTag(activity), MenuSuggestionActivity.getTag(activity) + "send suggestion  info " + result);
            // 返回空，表示请求失败
            if (result != null && result.length() > 0) {
                // 判断是否发送成功
                if (result != null) {
                    // Success requires a non-empty reply containing "code":100. A null or empty
                    // reply, another code, or an I/O or protocol exception leaves the flag false.
                    if (result.contains("\"code\":100")) {
                        sucessFlag = true;
                    } else {
                        sucessFlag = false;
                    }
                }
            } else {
                sucessFlag = false;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sucessFlag;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return sendSuggestion(params);
    }

    /**
     * 处理发送结果
     *
     * @param result 返回的结果
     */
    protected void handleResult(Boolean result) {
        // The progress indicator is dismissed before the activity's onSubmitResultOf receives the
        // flag.
        super.onPostExecute(result);
        AppUtils.dismissProgress();
        MenuSuggestionActivity.onSubmitResultOf(activity, result);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

}
