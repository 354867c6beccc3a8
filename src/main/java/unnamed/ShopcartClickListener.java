/*
 * On click, opens the shopping cart screen from the product detail activity. The intent's context
 * comes from the activity's getActivity accessor, and the activity itself starts the new screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    public ShopcartClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ProductDetailActivity.getActivity(this.activity), ShopcartScrollActivity.class);
        this.activity.startActivity(intent);
    }
}
