/*
 * Opens the product detail screen for a tapped collection entry, passing its product id. It starts
 * under request code 5, so the result returns to the collection screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.MenuCollectActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;

public class MenuCollectItemClickListener implements AdapterView.OnItemClickListener {

	final MenuCollectActivity activity;

	public MenuCollectItemClickListener(MenuCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ProductDetailActivity.class);
		// The list position indexes the collection list directly, without the one-row shift used
		// for the gift search results.
		intent.putExtra("productId", ((MenuCollectItemBean) MenuCollectActivity.getCollectList(activity).get(position)).getProductId());
		activity.startActivityForResult(intent, 5);
	}

}
