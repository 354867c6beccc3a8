/*
 * Opens the product detail screen for one product pool item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.activity.ProductListPoolActivity;

public class PoolProductClickListener implements View.OnClickListener {

	final ProductListPoolActivity activity;
	final ProductListPoolBean item;

	public PoolProductClickListener(ProductListPoolActivity activity, ProductListPoolBean item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ProductDetailActivity.class);
		// The item id must be a decimal integer string; otherwise Integer.parseInt throws
		// NumberFormatException.
		intent.putExtra("productId", Integer.parseInt(item.getId()));
		activity.startActivity(intent);
	}

}
