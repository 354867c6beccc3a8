/*
 * Handles taps on top-level categories. A group with no children opens the product list directly,
 * with its group key as class1_id. A group with children falls through to the list view's normal
 * expand behaviour, because false is returned.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.brivovo.wanshida.activity.ProductFragment;
import com.brivovo.wanshida.activity.ProductListPoolActivity;

public class ProductGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ProductFragment fragment;

    public ProductGroupClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (ProductFragment.getProductAdapter(this.fragment).getChildSize(groupPosition) == 0) {
            Intent intent = new Intent(ProductFragment.getHostActivity(this.fragment), ProductListPoolActivity.class);
            intent.putExtra("title", ProductFragment.getProductAdapter(this.fragment).getGroupTitle(groupPosition));
            intent.putExtra("class1_id", "" + ProductFragment.getProductAdapter(this.fragment).getGroupKey(groupPosition));
            // "-1" is sent as class2_id when no subcategory is selected.
            intent.putExtra("class2_id", "-1");
            intent.putExtra("title", ProductFragment.getProductAdapter(this.fragment).getGroupTitle(groupPosition));
            this.fragment.startActivity(intent);
        }
        return false;
    }
}
