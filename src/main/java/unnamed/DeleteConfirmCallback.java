/*
 * Runs after the user confirms a merchant deletion. It removes the entry at the position captured
 * when the long press happened, refreshes the list adapter, and shows a no-data background once
 * the list is empty.
 */
package unnamed;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MenuMechantInfoActivity;

class DeleteConfirmCallback implements ConfirmCallback {
    final MerchantItemLongClickListener outer;
    final int position;

    DeleteConfirmCallback(MerchantItemLongClickListener outer, int position) {
		super();
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onConfirm() {
	    MenuMechantInfoActivity.getMerchantList(outer.activity).remove(position);
	    MenuMechantInfoActivity.getAdapter(outer.activity).notifyDataSetChanged();
	    if (MenuMechantInfoActivity.getMerchantList(outer.activity).size()==0) {
	        MenuMechantInfoActivity.getListView(outer.activity).setBackgroundResource(R.drawable.no_data);
        }
	}
}
