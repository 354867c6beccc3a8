/*
 * Row cache that PopMenuAdapter keeps as a view tag, holding the item TextView.
 */
package com.brivovo.wanshida.tools;

import android.widget.TextView;

final class PopMenuViewHolder
{

    final PopMenuAdapter adapter;
    TextView groupItem;

    PopMenuViewHolder(PopMenuAdapter adapter)
    {
        this.adapter = adapter;
    }
}
