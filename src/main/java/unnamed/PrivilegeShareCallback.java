/*
 * Builds and opens the share screen for a privilege activity. The text names the app and the
 * privilege title and ends with a download link formatted with the shop id. The image is the
 * cached copy of the privilege image, attached only when that file exists.
 */
package unnamed;

import android.content.Intent;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.AppShareActivity;
import com.brivovo.wanshida.activity.PrivilegeDetailActivity;

class PrivilegeShareCallback implements ShareCallback {
    final PrivilegeDetailClickListener host;

    PrivilegeShareCallback(PrivilegeDetailClickListener host) {
        this.host = host;
    }

    @Override
    public void onShare() {
        Intent intent = new Intent(PrivilegeDetailActivity.getActivity(host.activity), AppShareActivity.class);
        intent.putExtra("ShareType", 1);
        String downloadUrl = String.format(AppConfig.downloadUrl, host.activity.getString(R.string.shopid));
        intent.putExtra("shareContent", "我在" + host.activity.getResources().getString(R.string.app_name) + "的手机客户端上参加了" + PrivilegeDetailActivity.getPrivilegeTitle(host.activity) + "活动，大家也来看看吧。下载链接是" + downloadUrl);
        // The cache path comes from the full image URL (base plus relative path) and is saved back
        // on the activity before it is checked.
        PrivilegeDetailActivity.setPictureUrl(host.activity, ImageLoader.getCachePathForUrl(AppConfig.imageBaseUrl + PrivilegeDetailActivity.getImageUrl(host.activity)));
        if (PrivilegeDetailActivity.getPictureUrl(host.activity) != null && FileUtils.fileExists(PrivilegeDetailActivity.getPictureUrl(host.activity))) {
            intent.putExtra("imagePath", PrivilegeDetailActivity.getPictureUrl(host.activity));
        } else {
            // If the cached file is missing, the share still starts, with an empty imagePath and a
            // logged error.
            intent.putExtra("imagePath", "");
            DebugLog.logError(PrivilegeDetailActivity.getTag(host.activity), "该商品详情没有图片");
        }
        host.activity.startActivity(intent);
    }
}
