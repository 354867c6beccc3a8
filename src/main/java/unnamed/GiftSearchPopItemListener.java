/*
 * Copies the chosen pop menu entry into the pop label. GiftSearchSubmitListener later compares
 * that label text with the gift_search_pop1 and gift_search_pop2 strings to decide how to search.
 */
package unnamed;

import com.brivovo.wanshida.activity.GiftSearchActivity;
import com.brivovo.wanshida.tools.PopMenu.OnPopItemClickListener;

public class GiftSearchPopItemListener implements OnPopItemClickListener {

	final GiftSearchActivity activity;

	public GiftSearchPopItemListener(GiftSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPopItemClick(int position) {
		GiftSearchActivity.getPopView(activity).setText(
				GiftSearchActivity.getPopItems(activity)[position]);
	}

}
