/*
 * Checks the server for a newer app version off the main thread and shows the outcome in the
 * more-page fragment. onPreExecute opens the update dialog for manual checks and resets the
 * version info. doInBackground fetches and parses the version data and compares it with the
 * installed version, and onPostExecute updates the dialog text, its buttons and the version badge.
 * The fragment's auto-switch flag decides whether the dialog is touched at all.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.brivovo.wanshida.activity.MoreFragment;
import com.brivovo.wanshida.custom.ApplicationManager;

/**
 *检查更新的异步任务
 *
 *
 */
public class CheckUpdateTask extends AsyncTask<String, Integer, Boolean> {

    final MoreFragment fragment;

    public CheckUpdateTask(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    protected void onPreExecute() {
        // Only a manual check, with the flag false, shows the dialog; an automatic one runs
        // silently.
        if (!MoreFragment.getAutoSwitch(fragment)) {
            MoreFragment.invokeShowUpdateDialog(fragment);
        }
        MoreFragment.setVersionInfo(fragment, new UserProfile());
        super.onPreExecute();
    }

    /**
     * 执行检查更新的操作
     *
     * @param params 传递的参数
     *
     * @return 检查是否成功
     */
    protected Boolean checkUpdate(String... params) {
        boolean result = false;
        // params[0] is the installed version name, so executing with no argument throws
        // ArrayIndexOutOfBoundsException.
        String versionName = params[0];
        // 执行网络请求
        try {
            String strResult = AppUtils
                    .httpGet(UrlBuilder.buildShopUrl("newCheckUpdate"));
            // An empty reply or any exception leaves the version info null, and a null value makes
            // the result false.
            if (strResult != null && strResult.length() > 0) {
                AppInfoResponse appInfoResponse = new AppInfoResponse(strResult);
                MoreFragment.setVersionInfo(fragment, appInfoResponse.getInfo());
            } else {
                MoreFragment.setVersionInfo(fragment, (UserProfile) null);
            }
        } catch (Exception e) {
            MoreFragment.setVersionInfo(fragment, (UserProfile) null);
        }

        if (MoreFragment.getVersionInfo(fragment) != null && MoreFragment.getVersionInfo(fragment).getEmail() != null) {

            // A non-empty value from getPhoto replaces ApplicationManager.apiKey as a side effect
            // of the check.
            String key = MoreFragment.getVersionInfo(fragment).getPhoto();
            if (key != null && !"".equals(key)) {
                ApplicationManager.apiKey = key;
            }
            // The string from getEmail is the version compared against the installed one by
            // isVersionNewer.
            result = AppUtils.isVersionNewer(versionName, MoreFragment.getVersionInfo(fragment).getEmail());
        }
        return result;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return checkUpdate(params);
    }

    /**
     * 处理数据
     *
     * @param result 检查更新的结果
     */
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        // 把结果传递出去
        MoreFragment.setPaused(fragment, result);
        // The result was just stored on the fragment through setPaused. OpenLinkClickListener
        // reads it back through isPaused to decide whether to open the download link.
        if (result) {
                //判断是否为自动切换
                if (!MoreFragment.getAutoSwitch(fragment)) {
                    MoreFragment.getUpdateMessageView(fragment).setText(MoreFragment.getVersionInfo(fragment).getAvatar());
                    MoreFragment.getCancelButton(fragment).setVisibility(View.VISIBLE);
                    MoreFragment.getSureButton(fragment).setVisibility(View.VISIBLE);
                    MoreFragment.getSureButton(fragment).setText("立即升级");
                    MoreFragment.getCancelButton(fragment).setText("以后再说");
                }
                MoreFragment.getVersionImage(fragment).setVisibility(View.VISIBLE);
                MoreFragment.getVersionText(fragment).setVisibility(View.GONE);
            } else {
                if (!MoreFragment.getAutoSwitch(fragment)) {
                    MoreFragment.getUpdateMessageView(fragment).setText("您已使用最新版本，不需要更新");
                    MoreFragment.getCancelButton(fragment).setVisibility(View.VISIBLE);
                    MoreFragment.getSureButton(fragment).setVisibility(View.VISIBLE);
                }
                if (!MoreFragment.getAutoSwitch(fragment)) {
                    // On a manual check that finds nothing newer, the countdown starts, and the
                    // flag is then set to true.
                    MoreFragment.invokeStartCountdown(fragment);
                }
                MoreFragment.setAutoSwitch(fragment, true);
            }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }
}
