/*
 * Does the work for one favourite toggle. It marks the activity's result as changed, then removes
 * the product from the local collection or adds it, based on the current collected flag.
 * Afterwards it posts message 1 or 2 so the handler can update the UI.
 */
package unnamed;

import com.brivovo.wanshida.activity.ProductDetailActivity;

class CollectToggleTask implements Runnable {
    final CollectClickListener owner;

    CollectToggleTask(CollectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ProductDetailActivity.setResultChanged(owner.activity, true);
        if (ProductDetailActivity.getCollected(owner.activity)) {
            ProductDetailActivity.getDatabase(owner.activity).removeFromCollection(ProductDetailActivity.getProductData(owner.activity).getProductId());
            ProductDetailActivity.getHelper(owner.activity).sendEmptyMessage(1);
        } else {
            ProductDetailActivity.getDatabase(owner.activity).addToCollection(ProductDetailActivity.getProductData(owner.activity));
            ProductDetailActivity.getHelper(owner.activity).sendEmptyMessage(2);
        }
    }
}
