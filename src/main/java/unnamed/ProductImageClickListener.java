/*
 * Opens a tapped product image full screen. If AppUtils.isDefaultIcon reports that the view still
 * shows the default icon, nothing opens and an error is logged.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.custom.FullScreenImageActivity;

public class ProductImageClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;
    final ImageView imageView;

    public ProductImageClickListener(ProductDetailActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isDefaultIcon(ProductDetailActivity.getActivity(this.activity), this.imageView)) {
            DebugLog.logError(ProductDetailActivity.getTag(this.activity), "图片不存在");
            return;
        }
        Intent intent = new Intent(ProductDetailActivity.getActivity(this.activity), FullScreenImageActivity.class);
        // The view's tag must already hold the image path. It is passed as imagePath, and a null
        // tag throws here.
        intent.putExtra("imagePath", this.imageView.getTag().toString());
        this.activity.startActivity(intent);
    }
}
