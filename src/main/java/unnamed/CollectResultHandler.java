/*
 * Gets the result of the background favourite toggle and updates the collect button's label and
 * icon and the activity's collected flag on the handler's thread. Message code 1 means the product
 * was removed and 2 means it was added; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.ProductDetailActivity;

public class CollectResultHandler extends Handler {
    final ProductDetailActivity activity;

    public CollectResultHandler(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            AppUtils.showToast(this.activity, "取消收藏成功");
            ProductDetailActivity.getCollectButton(this.activity).setText("收藏");
            ProductDetailActivity.getCollectButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_detail_collect_off, 0, 0, 0);
            // The collected flag changes only here, after the button is updated, so the next
            // toggle reads the new state.
            ProductDetailActivity.setCollected(this.activity, false);
        } else if (msg.what == 2) {
            AppUtils.showToast(this.activity, "添加收藏成功");
            ProductDetailActivity.getCollectButton(this.activity).setText("已收藏");
            ProductDetailActivity.getCollectButton(this.activity).setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_detail_collect_on, 0, 0, 0);
            ProductDetailActivity.setCollected(this.activity, true);
        }
    }
}
