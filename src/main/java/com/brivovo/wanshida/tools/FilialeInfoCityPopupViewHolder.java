/*
 * Row holder that FilialeInfoCityPopupAdapter stores as a view tag, caching the row's city
 * TextView.
 */
package com.brivovo.wanshida.tools;

import android.widget.TextView;

final class FilialeInfoCityPopupViewHolder
{

    final FilialeInfoCityPopupAdapter adapter;
    TextView groupItem;

    FilialeInfoCityPopupViewHolder(FilialeInfoCityPopupAdapter adapter)
    {
        this.adapter = adapter;
    }
}
