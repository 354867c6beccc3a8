/*
 * Builds the ad banner from the fragment's ad list. For each ad it inflates a view, loads the ad
 * image into it, adds a click listener and collects the view. The collected views then back a new
 * AdPagerAdapter on the fragment's pager; the page index is reset to 0 and an AutoScrollHandler is
 * started.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.ProductFragment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ProductFragmentLoadHandler extends Handler {
    final ProductFragment fragment;

    public ProductFragmentLoadHandler(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The banner list is replaced on every message, before the ad check. A null or empty ad
        // list therefore leaves an empty banner list and does not touch the pager.
        ProductFragment.setBannerItems(this.fragment, new ArrayList());
        if (ProductFragment.getAdList(this.fragment) != null && ProductFragment.getAdList(this.fragment).size() > 0 && ProductFragment.getAdList(this.fragment).get(0) != null) {
            // The caption uses only the first ad's source, passed through Md5Util.ellipsize with
            // 15 and "...".
            ProductFragment.getPicTitleView(this.fragment).setText(Md5Util.ellipsize(ProductFragment.getAdList(this.fragment).get(0).getSource(), 15, "..."));
            for (int i = 0; i < ProductFragment.getAdList(this.fragment).size(); i++) {
                try {
                    // The inflated view is stored in the fragment's header field and read back
                    // below. Each loop pass overwrites the previous ad's reference, after that
                    // view has already been added to the list.
                    ProductFragment.setHeaderView(this.fragment, LayoutInflater.from(ProductFragment.getHostActivity(this.fragment)).inflate(R.layout.product_service_ad_default_view, null));
                } catch (OutOfMemoryError e) {
                    // give up building the banner when memory runs out
                    return;
                }
                ImageView imageView = (ImageView) ProductFragment.getHeaderView(this.fragment).findViewById(R.id.product_service_ad_image);
                try {
                    String imageUrl = AppConfig.imageBaseUrl + ProductFragment.getAdList(this.fragment).get(i).getName();
                    // The URL is stored as the view's tag before the image load, linking the view
                    // to the URL.
                    imageView.setTag(imageUrl);
                    ProductFragment.getImageLoader(this.fragment).displayImageContent(imageUrl, imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each banner view gets its own AdClickListener tied to this handler.
                ProductFragment.getHeaderView(this.fragment).setOnClickListener(new AdClickListener(this));
                ProductFragment.getBannerItems(this.fragment).add(ProductFragment.getHeaderView(this.fragment));
            }
            // The order here is: set the adapter on the pager, reset the index to 0, then create
            // the auto-scroll handler and send it message 0.
            ProductFragment.setListHandler(this.fragment, new AdPagerAdapter(this.fragment, ProductFragment.getBannerItems(this.fragment)));
            ProductFragment.getViewPager(this.fragment).setAdapter(ProductFragment.getListHandler(this.fragment));
            ProductFragment.setCurrentIndex(this.fragment, new AtomicInteger(0));
            ProductFragment.setPagerHandler(this.fragment, new AutoScrollHandler(this.fragment));
            ProductFragment.getPagerHandler(this.fragment).sendEmptyMessage(0);
        }
    }
}
