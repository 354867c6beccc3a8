/*
 * Fills a category row's grid with its class2 children (GiftCategoryChildBean), one text cell
 * each. It keeps the parent category's class1 id and gift type, plus the top-level
 * GiftCategoryAdapter whose context is used for inflating and launching. getView inflates a new
 * cell on every call, ignoring convertView, and attaches a GiftCategoryClickListener with the
 * cell's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

class GiftSubCategoryAdapter extends BaseAdapter {
	
	final GiftCategoryAdapter parent;
	List items;
	String class1Id;
	int giftType;

	public GiftSubCategoryAdapter(GiftCategoryAdapter parent, List items,
			String class1Id, int giftType) {
		this.parent = parent;
		this.items = items;
		this.class1Id = class1Id;
		this.giftType = giftType;
	}

	@Override
	public int getCount() {
		return this.items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// this.parent is the GiftCategoryAdapter field, not the ViewGroup parameter of the same
		// name.
		View convert = LayoutInflater.from(this.parent.context).inflate(
				R.layout.giftfragment_gridview_item, null);
		TextView tv = (TextView) convert.findViewById(R.id.giftfragment_gridview_item_text);
		tv.setText(((GiftCategoryChildBean) items.get(position)).getClass2Name());
		tv.setOnClickListener(new GiftCategoryClickListener(this, position));
		return convert;
	}
}
