/*
 * On a long press, asks for confirmation before deleting the pressed merchant;
 * DeleteConfirmCallback does the removal.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.MenuMechantInfoActivity;

public class MerchantItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MenuMechantInfoActivity activity;

    public MerchantItemLongClickListener(MenuMechantInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long itemId) {

        new DialogFactoryImpl().createDialog(activity, "\u786e\u8ba4\u5220\u9664\uff1f", new DeleteConfirmCallback(this, position)).show();

        // Returning true marks the long press as consumed, so the item click listener does not
        // also fire.
        return true;
    }
}
