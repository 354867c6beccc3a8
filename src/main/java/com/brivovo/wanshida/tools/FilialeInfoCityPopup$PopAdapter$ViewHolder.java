package com.brivovo.wanshida.tools;

import android.widget.TextView;

final class FilialeInfoCityPopup$PopAdapter$ViewHolder
{

    final FilialeInfoCityPopup$PopAdapter adapter;
    TextView groupItem;

    FilialeInfoCityPopup$PopAdapter$ViewHolder(FilialeInfoCityPopup$PopAdapter adapter)
    {
        this.adapter = adapter;
    }
}
