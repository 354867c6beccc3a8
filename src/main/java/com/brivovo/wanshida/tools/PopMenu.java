/*
 * Wraps a PopupWindow that shows a list of strings as a drop-down at fixed offsets from an anchor.
 * PopMenuAdapter reads itemList, context and the item paddings straight from this object to draw
 * the rows. Row taps reach onPopItemClick, which forwards to the item listener only after
 * setOnPopItemClickListener has run. The window's dismiss listener is a PopMenuDismissListener
 * built on this menu, and dismissListener stays reachable to it.
 */
package com.brivovo.wanshida.tools;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivovo.tjrenyi.R;

import java.util.ArrayList;
import java.util.List;

public class PopMenu
{

    /**
     * Passed unchanged to showAsDropDown, which treats them as pixels.
     */
    private int xoff;
    private int yoff;
    private ListView listView;
    /** 尺寸 */
    private int popWidth;
    Context context;
    /** 背景图片选择器，默认无背景图片 */
    private int listViewBackgroundResid = 0;
    /**
     * False until a listener is set, and it gates onPopItemClick.
     */
    private boolean isPopClickble;
    /** 需要填充的数据 */
    List itemList;
    private OnPopItemClickListener onPopItemClickListener;
    PopDismissListener dismissListener;
    PopupWindow popupWindow;
    /**
     * The adapter applies these two paddings only when both are non-zero.
     */
    int itemPaddingLeft;
    int itemPaddingTop;

    public PopMenu(Context context, int listViewBackgroundResid, int itemPaddingLeft, int itemPaddingTop, int dp_width, int xoff, int yoff)
    {
        this.context = context;
        this.listViewBackgroundResid = listViewBackgroundResid;
        this.itemPaddingLeft = itemPaddingLeft;
        this.itemPaddingTop = itemPaddingTop;
        popWidth = dp_width;
        this.xoff = xoff;
        this.yoff = yoff;
        initPopup();
    }

    private void initPopup()
    {
        // The initial capacity of 5 is only a hint; the list grows as items are added.
        itemList = new ArrayList(5);
        View view = LayoutInflater.from(context).inflate(R.layout.common_pop_layout, null);
        listView = (ListView)view.findViewById(R.id.gift_search_pop_listview);
        listView.setAdapter(new PopMenuAdapter(this));
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        // The background and its fixed 10-pixel padding apply only when a resource id was given; 0
        // means no background.
        if(listViewBackgroundResid != 0)
        {
            listView.setBackgroundResource(listViewBackgroundResid);
            listView.setPadding(10, 10, 10, 10);
        }
        
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the list's content.
        popupWindow = new PopupWindow(view, popWidth, -2);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        isPopClickble = false;
        popupWindow.setOnDismissListener(new PopMenuDismissListener(this));
    }
    
    /**
     * Forwards a row position only when a listener is registered and the flag is set.
     */
    final void onPopItemClick(int position)
    {
        if(isPopClickble && onPopItemClickListener != null)
            onPopItemClickListener.onPopItemClick(position);
    }
    
    public void addItem(String item)
    {
        itemList.add(item);
    }

    public void addItems(String items[])
    {
        // A null array throws NullPointerException.
        int i = items.length;
        for(int j = 0; j < i; j++)
        {
            String item = items[j];
            itemList.add(item);
        }

    }

    public void dismiss()
    {
        popupWindow.dismiss();
    }

    public void setOnPopDismissListener(PopDismissListener pop_dismisslistener)
    {
        dismissListener = pop_dismisslistener;
    }

    public void setOnPopItemClickListener(OnPopItemClickListener pop_onitemlistener)
    {
        onPopItemClickListener = pop_onitemlistener;
        // The flag becomes true even for a null listener, but then the null check in
        // onPopItemClick still blocks forwarding.
        isPopClickble = true;
    }

    public void showAsDropDown(View anchor)
    {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        // These flags are set after showing, so update() applies them to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        
    }

    public static interface OnPopItemClickListener
    {
        void onPopItemClick(int position);
    }

    public static interface PopDismissListener
    {
        void onPopDismiss();
    }

}
