/*
 * On each click, sets a new ShareContentCallback as the activity's share callback instead of
 * sharing directly.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ProductDetailActivity;

public class ShareClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    public ShareClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setShareCallback(new ShareContentCallback(this));
    }
}
