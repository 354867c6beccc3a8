/*
 * Opens the product detail screen for a tapped dish in the order detail list, with fromType 0. It
 * copies the product id, name, content and price from the activity's dish list at the tapped
 * position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.OrderDetailActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;

/** 商品列表项 */
public class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderDetailActivity activity;

    public OrderItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("fromType", 0);
        // The dish keeps its product id as a string, and it is parsed here. A non-numeric id
        // throws NumberFormatException out of the click handler.
        intent.putExtra("productId", Integer.parseInt(
                OrderDetailActivity.getDishes(activity).get(position).getProductId()));
        intent.putExtra("product_title",
                OrderDetailActivity.getDishes(activity).get(position).getProductName());
        intent.putExtra("product_content",
                OrderDetailActivity.getDishes(activity).get(position).getProductContent());
        intent.putExtra("product_price",
                OrderDetailActivity.getDishes(activity).get(position).getProductPrice());
        activity.startActivity(intent);
    }
}
