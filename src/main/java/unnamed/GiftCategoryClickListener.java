/*
 * Opens GiftListActivity for the tapped subcategory, passing the parent category id, the
 * subcategory id and name, and the gift type as extras. All of these are read through the
 * GiftSubCategoryAdapter it was built with, and the activity is started from the top-level
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.GiftListActivity;

class GiftCategoryClickListener implements View.OnClickListener {

	final GiftSubCategoryAdapter adapter;
	final int position;
	
	GiftCategoryClickListener(GiftSubCategoryAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		DebugLog.logVerbose(adapter.parent.TAG, "class1id:" + adapter.class1Id + ",class2id:" + ((GiftCategoryChildBean) adapter.items.get(position)).getClass2Id());
		Intent intent = new Intent(adapter.parent.context, GiftListActivity.class);
    	intent.putExtra("class1_id", adapter.class1Id);
    	intent.putExtra("class2_id", ((GiftCategoryChildBean) adapter.items.get(position)).getClass2Id());
    	intent.putExtra("categotyName", ((GiftCategoryChildBean) adapter.items.get(position)).getClass2Name());
    	intent.putExtra("giftType", adapter.giftType);
		adapter.parent.context.startActivity(intent);
		
	}

}
