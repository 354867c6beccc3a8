/*
 * Confirm callback that deletes one collected product. It holds the long-click listener that
 * created it and the list position captured at that moment.
 */
package unnamed;

import com.brivovo.wanshida.activity.MenuCollectActivity;

class MenuCollectDeleteConfirmListener implements ConfirmCallback {
	final MenuCollectItemLongClickListener outer;
	final int position;

	MenuCollectDeleteConfirmListener(
			MenuCollectItemLongClickListener listener,
			int pos) {
		outer = listener;
		position = pos;
	}

	@Override
	public void onConfirm() {
		// The product id is read from the list before the list is cleared, and the collection is
		// then reloaded through refreshCollects.
		MenuCollectActivity.getCollectStore(outer.activity).removeFromCollection(
				((MenuCollectItemBean) MenuCollectActivity.getCollectList(outer.activity).get(position))
						.getProductId());

		MenuCollectActivity.getCollectList(outer.activity).clear();
		MenuCollectActivity.refreshCollects(outer.activity);
	}

}
