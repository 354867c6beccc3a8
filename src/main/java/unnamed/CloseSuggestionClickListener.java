/*
 * Click handler that closes the suggestion screen it was built with by finishing that activity.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuSuggestionActivity;

public class CloseSuggestionClickListener
        implements android.view.View.OnClickListener {

    public CloseSuggestionClickListener(MenuSuggestionActivity menusuggestionactivity) {
        activity = menusuggestionactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }

    final MenuSuggestionActivity activity;
}
