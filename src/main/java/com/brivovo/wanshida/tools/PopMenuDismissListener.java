package com.brivovo.wanshida.tools;

import android.widget.PopupWindow;

/**
 * Passes the popup's dismissal on to the menu's dismiss listener, when one is set.
 */
final class PopMenuDismissListener
    implements PopupWindow.OnDismissListener
{

    final PopMenu menu;

    public final void onDismiss()
    {
        if(menu.dismissListener != null)
            menu.dismissListener.onPopDismiss();
    }

    PopMenuDismissListener(PopMenu menu)
    {
        this.menu = menu;
    }
}
