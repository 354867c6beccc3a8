/*
 * Reloads the current user's counts from getUserCountInfo in the background. It stores them
 * through the fragment's user info manager and then asks the fragment to refresh its user display.
 * A missing response shows a failure toast, and a response without "code":100 goes to
 * showMessageFromJson. In each of these cases the refresh call at the end still runs.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivovo.wanshida.activity.MyselfFragment;

import java.io.IOException;

/** 用户信息更新 */
public class UserInfoRefreshTask extends AsyncTask<String, Integer, String> {

    final MyselfFragment fragment;

    public UserInfoRefreshTask(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        String url = UrlBuilder.buildShopUrl(
                "getUserCountInfo", "uid",
                AppUtils.currentUser.getUserId());

        try {
            result = AppUtils.httpGet(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Returning here also skips the final refresh, since currentUser is gone.
        if (AppUtils.currentUser == null) {
            return;
        }

        if (TextUtils.isEmpty(result)) {
            AppUtils.showToast(MyselfFragment.getFragmentActivity(fragment),
                    "更新用户信息失败");
        } else {
            if (result.contains("\"code\":100")) { // 返回数据正确
                UserStatsResponse stats = new UserStatsResponse(result);

                UserExtra msExtra = stats.getStats();
                if (msExtra != null) {
                    // The counts are saved as one comma-separated key=value string. For example, 2
                    // open orders, 1 gift, 300 integral and 0 reserves give
                    // notcompletebook=2,notcompletegift=1,intergral=300,reserve_count=0.
                    String msValue = "notcompletebook=" + msExtra.getNotCompleteOrder()
                            + ",notcompletegift=" + msExtra.getExchangeGift()
                            + ",intergral=" + msExtra.getCurrentIntegral()
                            + ",reserve_count=" + msExtra.getReserveCount();
                    MyselfFragment.getUserInfoManager(fragment)
                            .saveUserExtraInfo(AppUtils.currentUser.getUserId(), 0, msValue);
                }
            } else { // 获取错误
                AppUtils.showMessageFromJson(result, MyselfFragment.getFragmentActivity(fragment));
            }
        }
        MyselfFragment.invokeRefreshUserInfo(fragment);
    }
}
