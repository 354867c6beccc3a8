/*
 * Login callback for the suggestion screen: once onLogin runs, it opens the leave-message screen
 * and passes the suggestion activity's tag as the fromPage extra.
 */
package unnamed;

import android.content.Intent;

import com.brivovo.wanshida.activity.LeaveMessageActivity;
import com.brivovo.wanshida.activity.MenuSuggestionActivity;

class OpenLeaveMessageCallback
    implements DialogCallback
{

    OpenLeaveMessageCallback(SuggestionDialogClickListener suggestiondialogclicklistener)
    {
        super();
        parent = suggestiondialogclicklistener;
    }

    @Override
    public void onLogin()
    {
        Intent intent = new Intent(parent.activity, LeaveMessageActivity.class);
        intent.putExtra("fromPage", MenuSuggestionActivity.getTag(parent.activity));
        parent.activity.startActivity(intent);
    }

    final SuggestionDialogClickListener parent;
}
