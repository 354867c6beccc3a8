/*
 * Click handler that gives the suggestion screen an OpenLeaveMessageCallback as its login
 * callback, so the leave-message screen opens once that callback's onLogin runs.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuSuggestionActivity;

public class SuggestionDialogClickListener
        implements android.view.View.OnClickListener {

    public SuggestionDialogClickListener(MenuSuggestionActivity menusuggestionactivity) {
        activity = menusuggestionactivity;
    }

    public void onClick(View view) {
        MenuSuggestionActivity.getSelf(activity).setLoginCallback(new OpenLeaveMessageCallback(this));
    }

    final MenuSuggestionActivity activity;
}
