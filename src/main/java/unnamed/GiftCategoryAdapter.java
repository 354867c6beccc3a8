/*
 * Lists top-level gift categories: each row shows the GiftCategoryBean's class1 name after a dot
 * and a NoScrollGridView of its class2 children. getView reuses rows through a
 * GiftCategoryViewHolder tag, then on every bind either hides the grid or gives it a new
 * GiftSubCategoryAdapter carrying this adapter, the child list, the class1 id and the gift type.
 * That sub-adapter and its click listener read context and TAG back from this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.tools.NoScrollGridView;

import java.util.List;

public class GiftCategoryAdapter extends BaseAdapter {
	
	final String TAG = GiftCategoryAdapter.class.getSimpleName();

	Context context;
	private List items;

	public GiftCategoryAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftCategoryViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gift_fragment_listview_item, null);
			viewHolder = new GiftCategoryViewHolder(this);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.giftfragment_listview_item_class1name);
			viewHolder.grid = (NoScrollGridView) convertView
					.findViewById(R.id.giftfragment_listview_item_gridview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GiftCategoryViewHolder) convertView.getTag();
		}
		// A name such as "Food" is shown as "·Food".
		viewHolder.title.setText("·" + ((GiftCategoryBean) items.get(position)).getClass1Name());
		
		// A null or empty child list hides the grid with GONE so it takes no space; otherwise the
		// grid is made visible again, which a recycled row that was hidden before needs.
		if (((GiftCategoryBean) items.get(position)).getClass2List() != null && ((GiftCategoryBean) items.get(position)).getClass2List().size() > 0) {
			viewHolder.grid.setVisibility(View.VISIBLE);
			viewHolder.grid.setAdapter(new GiftSubCategoryAdapter(this, ((GiftCategoryBean) items
					.get(position)).getClass2List(), ((GiftCategoryBean) items
							.get(position)).getClass1Id(), ((GiftCategoryBean) items
									.get(position)).getGiftType()));
		} else {
			viewHolder.grid.setVisibility(View.GONE);
		}
		return convertView;
	}

}
