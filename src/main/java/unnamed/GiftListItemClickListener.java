/*
 * Opens the detail screen for a tapped gift row, passing the gift's id and the list's gift type as
 * a string, with request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.activity.GiftListActivity;

/**
 * 某条礼品选项被点击事件处理器
 *
 */
public class GiftListItemClickListener implements AdapterView.OnItemClickListener{
	
	final GiftListActivity activity;
	
	public GiftListItemClickListener(GiftListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {//position需要减1
			DebugLog.logVerbose(GiftListActivity.getTag(activity),"listView onItemClick:"+position);
			Intent intent = new Intent(activity, GiftDetailActivity.class);
			// The position is reduced by one before indexing the data list, so tapping position 1
			// opens the first gift in the list.
			intent.putExtra("giftId", ((GiftListItemBean) GiftListActivity.getDataList(activity).get(position-1)).getId());
			intent.putExtra("giftType", ""+GiftListActivity.getGiftType(activity));
			activity.startActivityForResult(intent, 1);
	}

}
