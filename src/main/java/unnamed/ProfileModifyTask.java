/*
 * Saves the edited profile to the server in the background. onPreExecute shows progress, and
 * doInBackground builds a myProfileModify request from values ProfileSaveClickListener stored on
 * the activity. onPostExecute hides progress and toasts the result; on success it calls
 * updateCurrentUser.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.MyselfInfoActivity;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;

/** 保存修改 */
public class ProfileModifyTask extends AsyncTask<String, Integer, Boolean> {

    final MyselfInfoActivity activity;

    ProfileModifyTask(MyselfInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {

        try {

            // Each parameter takes the getter beside it, as filled by ProfileSaveClickListener.
            // sex gets "1" or "0" from getCity, birthday the picked date from getJob, city the
            // city text from getEducation, and profession the job text from getGender. marriage
            // gets the 已婚/未婚 text from getBirthday, education the education text from
            // getSignature, hobby the comma-joined likes from getMarriage, and signature the
            // signature text from getHobbies. Only signature is passed through URLEncoder here.
            String url = UrlBuilder.buildShopUrl(
                            "myProfileModify", 
                            "uid", AppUtils.currentUser.getUserId(),
                            "nickname", MyselfInfoActivity.getNickname(activity),
                            "sex", MyselfInfoActivity.getCity(activity),
                            "birthday", MyselfInfoActivity.getJob(activity),
                            "city", MyselfInfoActivity.getEducation(activity),
                            "profession", MyselfInfoActivity.getGender(activity),
                            "marriage", MyselfInfoActivity.getBirthday(activity),
                            "education", MyselfInfoActivity.getSignature(activity),
                            "hobby", MyselfInfoActivity.getMarriage(activity),
                            "signature", URLEncoder.encode(MyselfInfoActivity.getHobbies(activity), "UTF-8"));
            
            String responseJson = AppUtils.httpGet(url);

            DebugLog.logVerbose(MyselfInfoActivity.getTag(activity), responseJson);

            if (responseJson != null && responseJson.contains("\"code\":100")) {
                return true;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(activity);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        AppUtils.dismissProgress();

        if (result) {
            AppUtils.showToast(activity, "修改成功");
            activity.updateCurrentUser();
        } else {
            AppUtils.showToast(activity, "修改失败");
        }
    }
}
