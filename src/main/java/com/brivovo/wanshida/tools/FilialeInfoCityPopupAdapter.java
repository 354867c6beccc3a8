/*
 * Turns each string in the city popup's list into a padded text row, reusing recycled views
 * through a view holder, and binds a fresh click listener that carries the row's position.
 */
package com.brivovo.wanshida.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import unnamed.DisplayUtil;

final class FilialeInfoCityPopupAdapter extends BaseAdapter
{

    final FilialeInfoCityPopup popup;

    public final int getCount()
    {
        // Read live from the popup's list on every call, so the count follows later appends to
        // that list.
        return popup.mList.size();
    }

    public final Object getItem(int i)
    {
        return popup.mList.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * New rows are inflated, resized and given a holder once; a recycled row reuses the holder
     * stored in its tag. Text and the click listener are rebound on every call, because a recycled
     * view may have shown a different position.
     */
    public final View getView(final int position, View view, ViewGroup viewgroup)
    {
        FilialeInfoCityPopupViewHolder viewholder;
        if(view == null)
        {
            view = LayoutInflater.from(popup.mContext).inflate(R.layout.filiale_info_city_listview_item, null);
            // Runs only on first inflation; recycled views keep the text size and padding they
            // were given.
            resetAdapterLayout(view);
            viewholder = new FilialeInfoCityPopupViewHolder(this);
            view.setTag(viewholder);
            viewholder.groupItem = (TextView)view.findViewById(R.id.tv_filiale_info_city_item);
        } else
        {
            viewholder = (FilialeInfoCityPopupViewHolder)view.getTag();
        }
        viewholder.groupItem.setText((CharSequence)popup.mList.get(position));
        // A new listener is created per bind so that it captures the current position rather than
        // the one the view last showed.
        viewholder.groupItem.setOnClickListener(new FilialeInfoCityPopupItemClickListener(this, position));
        return view;
    }

    FilialeInfoCityPopupAdapter(FilialeInfoCityPopup popup)
    {
        this.popup = popup;
    }

    private void resetAdapterLayout(View convertView) {
		TextView tv = (TextView) convertView.findViewById(R.id.tv_filiale_info_city_item);
		// Text size 30 goes through DisplayUtil's scaling, and padding is 10 dp on all four sides.
		DisplayUtil.setScaledTextSize(tv, 30.0F);
		tv.setPadding(DisplayUtil.dpToPx(10.0F),
				DisplayUtil.dpToPx(10.0F),
				DisplayUtil.dpToPx(10.0F),
				DisplayUtil.dpToPx(10.0F));
		
	}

}
