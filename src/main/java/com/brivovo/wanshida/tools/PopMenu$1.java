package com.brivovo.wanshida.tools;

import android.widget.PopupWindow;

/**
 * Passes the popup's dismissal on to the menu's dismiss listener, when one is set.
 */
final class PopMenu$1
    implements PopupWindow.OnDismissListener
{

    final PopMenu menu;

    public final void onDismiss()
    {
        if(menu.dismissListener != null)
            menu.dismissListener.onPopDismiss();
    }

    PopMenu$1(PopMenu menu)
    {
        this.menu = menu;
    }
}
