/*
 * On a long press over a collection entry, shows a confirm dialog whose callback deletes that
 * entry. Returning true marks the long press as consumed, so it is not also handled as a normal
 * click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.MenuCollectActivity;

public class MenuCollectItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MenuCollectActivity activity;

	public MenuCollectItemLongClickListener(MenuCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		new DialogFactoryImpl().createDialog(activity, "确定要删除此商品吗？",
				new MenuCollectDeleteConfirmListener(this, position)).show();
		return true;
	}

}
