/*
 * Handles a tap on one city row: if the popup has a city listener, it dismisses the popup and
 * passes the listener the string at the row's stored position.
 */
package com.brivovo.wanshida.tools;

import android.view.View;

class FilialeInfoCityPopupItemClickListener
    implements android.view.View.OnClickListener
{

    final FilialeInfoCityPopupAdapter adapter;
    final int position;

    public void onClick(View view)
    {
        // With no listener set, the tap is ignored and the popup stays open.
        if(adapter.popup.mCityListener != null)
        {
            // The popup is closed before the callback runs; the string is then read from the list
            // at the position captured at bind time.
            adapter.popup.dismiss();
            String s = (String)adapter.popup.mList.get(position);
            adapter.popup.mCityListener.onCitySelected(s);
        }
    }

    FilialeInfoCityPopupItemClickListener(FilialeInfoCityPopupAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
