/*
 * Opens the gift detail screen for a tapped search result, passing the gift's id and its gift type
 * as a string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.activity.GiftSearchActivity;

public class GiftSearchItemClickListener implements AdapterView.OnItemClickListener {

	final GiftSearchActivity activity;

	public GiftSearchItemClickListener(GiftSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Nothing happens while the result adapter is empty.
		if (GiftSearchActivity.getResultAdapter(activity).getCount() >= 1) {
			Intent intent = new Intent(activity, GiftDetailActivity.class);
			// The list position is shifted down by one before indexing, so position 1 maps to
			// element 0 of the result list. The gift type is turned into a string by prefixing "".
			intent.putExtra("giftId", ((GiftListItemBean) GiftSearchActivity.getResultList(activity)
					.get(position - 1)).getId());
			intent.putExtra("giftType", "" + ((GiftListItemBean) GiftSearchActivity.getResultList(activity)
					.get(position - 1)).getGiftType());
			activity.startActivity(intent);
		}
	}

}
