/*
 * Builds the product share intent. The text names the app and the product, adds a price phrase
 * when the product shows its price, and ends with a download link formatted with the shop id. The
 * first local picture path is attached as the image.
 */
package unnamed;

import android.content.Intent;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.AppShareActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;

class ShareContentCallback implements ShareCallback {
    final ShareClickListener parent;

    ShareContentCallback(ShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onShare() {
        Intent intent = new Intent(ProductDetailActivity.getActivity(parent.activity), AppShareActivity.class);
        intent.putExtra("ShareType", 1);
        String downloadUrl = String.format(AppConfig.downloadUrl, parent.activity.getString(R.string.shopid));
        // When isShowPrice() is false the price phrase is empty, so the text goes straight from
        // the product name to the closing invitation.
        String priceSuffix = ProductDetailActivity.getProductData(parent.activity).isShowPrice() ? "只需￥" + ProductDetailActivity.getProductData(parent.activity).getPrice() + "，" : "";
        intent.putExtra("shareContent", "我在" + parent.activity.getResources().getString(R.string.app_name) + "的手机客户端上看到了" + ProductDetailActivity.getProductData(parent.activity).getProductName() + "，" + priceSuffix + "大家也来看看吧。下载链接是" + downloadUrl);
        // A null or empty picture list still shares, with an empty imagePath and a logged error.
        if (ProductDetailActivity.getProductData(parent.activity).getPicSdPaths() == null || ProductDetailActivity.getProductData(parent.activity).getPicSdPaths().size() <= 0) {
            intent.putExtra("imagePath", "");
            DebugLog.logError(ProductDetailActivity.getTag(parent.activity), "该商品详情没有图片");
        } else {
            intent.putExtra("imagePath", (String) ProductDetailActivity.getProductData(parent.activity).getPicSdPaths().get(0));
        }
        parent.activity.startActivity(intent);
    }
}
