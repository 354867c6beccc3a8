package com.brivovo.wanshida.tools;

import android.widget.TextView;

final class PopMenu$PopAdapter$ViewHolder
{

    final PopMenu$PopAdapter adapter;
    TextView groupItem;

    PopMenu$PopAdapter$ViewHolder(PopMenu$PopAdapter adapter)
    {
        this.adapter = adapter;
    }
}
