/*
 * Opens the product list for a tapped subcategory. The group key is passed as class1_id and the
 * child key as class2_id, both turned into strings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.brivovo.wanshida.activity.ProductFragment;
import com.brivovo.wanshida.activity.ProductListPoolActivity;

public class ProductChildClickListener implements ExpandableListView.OnChildClickListener {
    final ProductFragment fragment;

    public ProductChildClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(ProductFragment.getHostActivity(this.fragment), ProductListPoolActivity.class);
        intent.putExtra("title", ProductFragment.getProductAdapter(this.fragment).getGroupTitle(groupPosition));
        intent.putExtra("class1_id", "" + ProductFragment.getProductAdapter(this.fragment).getGroupKey(groupPosition));
        intent.putExtra("class2_id", "" + ProductFragment.getProductAdapter(this.fragment).getChildKey(groupPosition, childPosition));
        // This second "title" value replaces the group title set above, so the list screen gets
        // the child's name.
        intent.putExtra("title", ProductFragment.getProductAdapter(this.fragment).getChildName(groupPosition, childPosition));
        // The list is started for a result with request code 1. Returning false means the click is
        // not reported as consumed.
        this.fragment.startActivityForResult(intent, 1);
        return false;
    }
}
