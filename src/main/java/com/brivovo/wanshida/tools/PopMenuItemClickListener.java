package com.brivovo.wanshida.tools;

import android.view.View;

final class PopMenuItemClickListener
    implements android.view.View.OnClickListener
{

    final PopMenuAdapter adapter;
    final int position;

    public final void onClick(View view)
    {
        // The menu closes on every tap; the item is reported only once a listener is set.
        adapter.menu.dismiss();
        adapter.menu.onPopItemClick(position);
    }

    PopMenuItemClickListener(PopMenuAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
