/*
 * Long-press handler that shows a confirm dialog for deleting the pressed push message; confirming
 * runs PushMessageDeleteConfirmCallback with the pressed position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.MenuPushMessageActivity;

public class PushMessageLongClickListener implements android.widget.AdapterView.OnItemLongClickListener
{

    public PushMessageLongClickListener(MenuPushMessageActivity menupushmessageactivity)
    {
        super();
        activity = menupushmessageactivity;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        (new DialogFactoryImpl()).createDialog(activity, "\u786E\u8BA4\u5220\u9664\uFF1F", new PushMessageDeleteConfirmCallback(this, i)).show();
        // Returning true consumes the long press, so a normal item click does not also fire.
        return true;
    }

    final MenuPushMessageActivity activity;
}
