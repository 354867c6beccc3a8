package com.brivovo.wanshida.tools;

import android.view.View;

final class PopMenu$PopAdapter$1
    implements android.view.View.OnClickListener
{

    final PopMenu$PopAdapter adapter;
    final int position;

    public final void onClick(View view)
    {
        // The menu closes on every tap; the item is reported only once a listener is set.
        adapter.menu.dismiss();
        adapter.menu.onPopItemClick(position);
    }

    PopMenu$PopAdapter$1(PopMenu$PopAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
