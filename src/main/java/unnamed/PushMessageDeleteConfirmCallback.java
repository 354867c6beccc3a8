/*
 * Runs when a push-message delete is confirmed. It removes the message at the long-pressed
 * position, refreshes the list and shows the no-data background once the list is empty.
 */
package unnamed;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MenuPushMessageActivity;

class PushMessageDeleteConfirmCallback
    implements ConfirmCallback
{

    PushMessageDeleteConfirmCallback(PushMessageLongClickListener pushmessagelongclicklistener, int i)
    {
        super();
        parent = pushmessagelongclicklistener;
        position = i;
    }

    @Override
    public void onConfirm()
    {
        // The position was captured at long-press time, so it must still match the list when the
        // user confirms.
        MenuPushMessageActivity.getMessages(parent.activity).remove(position);
        MenuPushMessageActivity.getAdapter(parent.activity).notifyDataSetChanged();
        if(MenuPushMessageActivity.getMessages(parent.activity).size() == 0)
            MenuPushMessageActivity.getListView(parent.activity).setBackgroundResource(R.drawable.no_data);
    }

    final PushMessageLongClickListener parent;
    final int position;
}
