package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one group row's title and arrow views, stored as the view's tag by
 * ProductExpandableAdapter.
 */
class ProductGroupHolder {
    final ProductExpandableAdapter adapter;

    TextView title;
    ImageView arrow;

    ProductGroupHolder(ProductExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
