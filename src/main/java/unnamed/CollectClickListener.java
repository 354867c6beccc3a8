/*
 * Starts a new thread on each click, so the favourite toggle in CollectToggleTask does its
 * database work off the UI thread.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ProductDetailActivity;

public class CollectClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    public CollectClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Thread(new CollectToggleTask(this)).start();
    }
}
