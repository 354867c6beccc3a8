/*
 * Draws one text row per entry in the menu's itemList, reusing recycled views through a holder,
 * and binds each row to a new click listener that carries its position.
 */
package com.brivovo.wanshida.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

final class PopMenuAdapter extends BaseAdapter
{
    final PopMenu menu;

    public final int getCount()
    {
        // Read live from the menu, so items added later are counted.
        return menu.itemList.size();
    }

    public final Object getItem(int position)
    {
        return menu.itemList.get(position);
    }

    public final long getItemId(int position)
    {
        return (long)position;
    }

    /**
     * Inflation, padding and tagging happen only for new views; text and the click listener are
     * rebound on every call, because a recycled row may have shown a different position.
     */
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
    	PopMenuViewHolder holder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(menu.context).inflate(R.layout.common_pop_item, null);
            holder = new PopMenuViewHolder(this);
            holder.groupItem = (TextView)convertView.findViewById(R.id.gift_search_pop_item_text);
            // If either padding is zero, the layout's own padding stays. For example, (8, 0)
            // leaves the row unchanged.
            if(menu.itemPaddingLeft != 0 && menu.itemPaddingTop != 0)
            holder.groupItem.setPadding(menu.itemPaddingLeft, menu.itemPaddingTop, menu.itemPaddingLeft, menu.itemPaddingTop);
            convertView.setTag(holder);
        } else
        {
            holder = (PopMenuViewHolder)convertView.getTag();
        }
        holder.groupItem.setText((CharSequence)menu.itemList.get(position));
        // A fresh listener per bind captures this position instead of the one the view last
        // showed.
        holder.groupItem.setOnClickListener(new PopMenuItemClickListener(this, position));
        return convertView;
    }

    PopMenuAdapter(PopMenu menu)
    {
        this.menu = menu;
    }

}
