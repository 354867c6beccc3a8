/*
 * Feeds a list of FilialeInfo records into a ListView, one row per entry. getView inflates a row
 * only when no recycled view is offered, sizes it once through adjustLayout, caches its child
 * views in a FilialeViewHolder stored as the row's tag, and fills the texts on every call. Each
 * bind attaches new MapClickListener and CallClickListener objects that hold this adapter and the
 * row position, and they read context and items back from it when clicked. setItems swaps the list
 * but leaves redrawing to the caller.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

public class FilialeInfoAdapter extends BaseAdapter {
    
    /**
     * Package-private so the click listeners can read them; entries of the raw items list are cast
     * to FilialeInfo wherever they are read.
     */
    Context context = null;
    List items = null;
    
    public FilialeInfoAdapter(Context context,List items){
    	this.context = context;
        this.items = items;
    }
    
    /**
     * Sets fixed paddings, text sizes, widths and margins on a newly inflated row; it runs only
     * for new rows, since recycled rows keep the layout params already set here.
     */
    private void adjustLayout(View v) {
    	
    	int initTvTextSize = 24;
    	int initIbSize = 44;
    	int initIbMarginRight = 30;
    	
    	RelativeLayout rlLay = (RelativeLayout) v.findViewById(R.id.rl_filiale_info_item);
		rlLay.setPadding(DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10),
				DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10));

		TextView tvFilialeNameAddress = (TextView) v
				.findViewById(R.id.tv_filiale_info_item_name);
		DisplayUtil.setScaledTextSize(tvFilialeNameAddress, 28);

		TextView tvAddressTitle = (TextView) v
				.findViewById(R.id.tv_filiale_info_item_address_title);
		DisplayUtil.setScaledTextSize(tvAddressTitle, initTvTextSize);

		TextView tvAddresscontent = (TextView) v
				.findViewById(R.id.tv_filiale_info_item_address);
		RelativeLayout.LayoutParams addresscontentlp = (RelativeLayout.LayoutParams) tvAddresscontent
				.getLayoutParams();
		addresscontentlp.width = DisplayUtil.dpToPx(340);
		DisplayUtil.setScaledTextSize(tvAddresscontent, initTvTextSize);

		TextView tvPhoneTitle = (TextView) v
				.findViewById(R.id.tv_filiale_info_item_phone_title);
		DisplayUtil.setScaledTextSize(tvPhoneTitle, initTvTextSize);

		TextView tvPhoneContent = (TextView) v
				.findViewById(R.id.tv_filiale_info_item_phone);
		DisplayUtil.setScaledTextSize(tvPhoneContent, initTvTextSize);

		TextView tvTimeTitle = (TextView) v
				.findViewById(R.id.tv_filiale_info_item_time_title);
		DisplayUtil.setScaledTextSize(tvTimeTitle, initTvTextSize);

		TextView tvTimeContent = (TextView) v
				.findViewById(R.id.tv_filiale_info_item_time);
		DisplayUtil.setScaledTextSize(tvTimeContent, initTvTextSize);

		Button ibMap = (Button) v
				.findViewById(R.id.btn_filiale_info_map);
		RelativeLayout.LayoutParams ibMaplp = (RelativeLayout.LayoutParams) ibMap
				.getLayoutParams();
		ibMaplp.width = DisplayUtil.dpToPx(32);
		ibMaplp.height = DisplayUtil.dpToPx(initIbSize);
		// Margins and heights derive from the base values: map button margin 30 + 15 = 45, call
		// button margin 30 - 14 = 16, call button height 44 - 4 = 40, all passed through
		// DisplayUtil.dpToPx.
		ibMaplp.rightMargin = DisplayUtil.dpToPx(initIbMarginRight + 15);

		Button ibCall = (Button) v
				.findViewById(R.id.btn_filiale_info_call);
		RelativeLayout.LayoutParams ibCalllp = (RelativeLayout.LayoutParams) ibCall
				.getLayoutParams();
		ibCalllp.width = DisplayUtil.dpToPx(35);
		ibCalllp.height = DisplayUtil.dpToPx(initIbSize - 4);
		ibCalllp.rightMargin = DisplayUtil.dpToPx(initIbMarginRight - 14);
    	
	}

	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged for the ListView to
	 * show the new list.
	 */
	public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilialeViewHolder viewHolder = null;
        // Only a freshly inflated row is resized and gets a holder; a recycled row reuses the
        // holder stored in its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.filiale_info_listview_item, null);
            adjustLayout(convertView);
            viewHolder = new FilialeViewHolder(this);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_filiale_info_item_name);
            viewHolder.address = (TextView) convertView.findViewById(R.id.tv_filiale_info_item_address);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.tv_filiale_info_item_phone);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_filiale_info_item_time);
            viewHolder.mapButton = (Button) convertView.findViewById(R.id.btn_filiale_info_map);
            viewHolder.callButton = (Button) convertView.findViewById(R.id.btn_filiale_info_call);
            convertView.setTag(viewHolder);
        }else{
        	viewHolder = (FilialeViewHolder)convertView.getTag();
        }
        // Texts are rebound on every call because a recycled row still shows the previous item's
        // data.
        viewHolder.name.setText(((FilialeInfo)this.items.get(position)).getMName());
        viewHolder.address.setText(((FilialeInfo)this.items.get(position)).getMAddress());
        viewHolder.phone.setText(((FilialeInfo)this.items.get(position)).getMPhone());
        viewHolder.time.setText(((FilialeInfo)this.items.get(position)).getBusinessHours());
        // New listeners replace the old ones so a recycled row's buttons act on the current
        // position, not the one the row was first built for.
        viewHolder.mapButton.setOnClickListener(new MapClickListener(this, position));
        viewHolder.callButton.setOnClickListener(new CallClickListener(this, position));
        return convertView;
    }
    
}
