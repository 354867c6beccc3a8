/*
 * Handles the server reply for the more-page share data and always hides the progress indicator
 * first. On a successful state it parses the share item and stores it on the fragment, then loads
 * that item's image into the QR image view. A reply with another code is shown as a message, and a
 * non-success state does nothing more.
 */
package unnamed;

import com.brivovo.wanshida.activity.MoreFragment;

public class BannerCallback implements ResponseListener {

    final MoreFragment fragment;

    public BannerCallback(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onResponse(int state, String content) {
        AppUtils.dismissProgress();
        if (state == 1) {
            // Success is a plain substring match on the raw JSON, so "code":100 anywhere in the
            // body passes.
            if (content.contains("\"code\":100")) {
                ShareResponse response = new ShareResponse(content);
                MoreFragment.setUpdateInfoLoader(fragment, response.getShare());
                if (MoreFragment.getUpdateInfoLoader(fragment) != null && MoreFragment.getUpdateInfoLoader(fragment).getImgUrl() != null) {
                    // The relative image path is appended to AppConfig.imageBaseUrl, and the full
                    // URL is also set as the view's tag before loading.
                    String imageUrl = AppConfig.imageBaseUrl
                            + MoreFragment.getUpdateInfoLoader(fragment).getImgUrl();
                    MoreFragment.getQrcImage(fragment).setTag(imageUrl);
                    MoreFragment.getImageLoader(fragment).displayImage(imageUrl, MoreFragment.getQrcImage(fragment));
                }
            } else {
                AppUtils.showMessageFromJson(content, MoreFragment.getBaseActivity(fragment));
            }
        }
    }

}
