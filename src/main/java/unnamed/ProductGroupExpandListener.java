/*
 * Keeps at most one category group open. When a group expands, every other index from 0 to the
 * group count minus one is collapsed; for example, expanding group 2 of 4 collapses 0, 1 and 3.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.brivovo.wanshida.activity.ProductFragment;

public class ProductGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ProductFragment fragment;

    public ProductGroupExpandListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < ProductFragment.getProductAdapter(this.fragment).getGroupCount(); i++) {
            if (groupPosition != i) {
                ProductFragment.getProductListView(this.fragment).collapseGroup(i);
            }
        }
    }
}
