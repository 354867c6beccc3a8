/*
 * Opens the product detail screen for a tapped item in the privilege list. It builds an intent,
 * stores it on the activity, fills it from the ActivityInfo at the tapped position, and starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.PrivilegeDetailActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;

public class PrivilegeProductClickListener implements AdapterView.OnItemClickListener {
    final PrivilegeDetailActivity activity;

    public PrivilegeProductClickListener(PrivilegeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        PrivilegeDetailActivity.setLaunchIntent(this.activity, new Intent(this.activity, ProductDetailActivity.class));
        // The product id comes from getPicUrl() and is parsed with Integer.valueOf. That value
        // must be a decimal integer string, or a NumberFormatException is thrown.
        PrivilegeDetailActivity.getLaunchIntent(this.activity).putExtra("productId", Integer.valueOf(((ActivityInfo) PrivilegeDetailActivity.getItems(this.activity).get(position)).getPicUrl()));
        // Going by the code, the title, content and price extras are filled from getDescription,
        // getStock and getPrice in that order.
        PrivilegeDetailActivity.getLaunchIntent(this.activity).putExtra("product_title", ((ActivityInfo) PrivilegeDetailActivity.getItems(this.activity).get(position)).getDescription());
        PrivilegeDetailActivity.getLaunchIntent(this.activity).putExtra("product_content", ((ActivityInfo) PrivilegeDetailActivity.getItems(this.activity).get(position)).getStock());
        PrivilegeDetailActivity.getLaunchIntent(this.activity).putExtra("product_price", ((ActivityInfo) PrivilegeDetailActivity.getItems(this.activity).get(position)).getPrice());
        // Items opened from this list always pass true for flag_showPrice.
        PrivilegeDetailActivity.getLaunchIntent(this.activity).putExtra("flag_showPrice", true);
        this.activity.startActivity(PrivilegeDetailActivity.getLaunchIntent(this.activity));
    }
}
