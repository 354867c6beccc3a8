/*
 * Sends the daily check-in request for the current user in the background and reports the outcome
 * in the fragment's activity. A response containing "code":100 with a non-null message shows that
 * message and starts UserInfoRefreshTask to reload the user's counts. Other responses go to
 * showMessageFromJson, and an empty or missing response shows a failure toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivovo.wanshida.activity.MyselfFragment;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** 每日签到 */
public class EverydayAttendanceTask extends AsyncTask<String, Integer, String> {

    final MyselfFragment fragment;

    EverydayAttendanceTask(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        String url = UrlBuilder.buildShopUrl(
                "everydayAttendance", "uid",
                AppUtils.currentUser.getUserId());
        try {
            // Only IOException is caught. On failure result stays null, which onPostExecute treats
            // as a failed check-in.
            result = AppUtils.httpGet(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // If currentUser has become null while the request was running, nothing is shown and no
        // refresh starts.
        if (AppUtils.currentUser == null) {
            return;
        }

        if (TextUtils.isEmpty(result)) {
            AppUtils.showToast(MyselfFragment.getFragmentActivity(fragment),
                    "签到失败");
        } else {
            if (result.contains("\"code\":100")) { // 返回数据正确
                try {
                    JSONObject json = new JSONObject(result);
                    // The refresh starts only when a message is present; a success body without
                    // one shows nothing.
                    if (!json.isNull("message")) {
                        AppUtils.showToast(MyselfFragment
                                .getFragmentActivity(fragment), json
                                .getString("message"));

                        UserInfoRefreshTask task = new UserInfoRefreshTask(fragment);
                        task.execute();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else { // 获取错误
                AppUtils.showMessageFromJson(result,
                        MyselfFragment.getFragmentActivity(fragment));
            }
        }
    }
}
