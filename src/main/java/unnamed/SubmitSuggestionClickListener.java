/*
 * Sends the typed suggestion in the background when it is non-blank and the network is up. The
 * commit button is made unclickable first to block repeat taps. Each early return makes it
 * clickable again; when the task starts, it stays unclickable here.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.brivovo.wanshida.activity.MenuSuggestionActivity;

public class SubmitSuggestionClickListener
        implements android.view.View.OnClickListener {

    public SubmitSuggestionClickListener(MenuSuggestionActivity menusuggestionactivity) {
        activity = menusuggestionactivity;
    }

    public void onClick(View view) {
        String content = MenuSuggestionActivity.getInputView(activity).getText().toString();
        MenuSuggestionActivity.getCommitButton(activity).setClickable(false);
        // Whitespace-only input counts as empty: it shows a toast and re-enables the button.
        if (!"".equals(content.trim()) && content.trim() != null) {
            if (!NetworkUtils.isNetworkAvailable(MenuSuggestionActivity.getSelf(activity))) {
                AppUtils.showOrUpdateToast(null, "无网络，请检查设备网络状况", MenuSuggestionActivity.getSelf(activity));
                MenuSuggestionActivity.getCommitButton(activity).setClickable(true);
                return;
            } else {
                (new SendSuggestionTask(activity)).execute(new String[]{
                        content
                });
                return;
            }
        } else {
            Toast.makeText(MenuSuggestionActivity.getSelf(activity), "\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A", 0).show();
            MenuSuggestionActivity.getCommitButton(activity).setClickable(true);
            return;
        }
    }

    final MenuSuggestionActivity activity;
}
