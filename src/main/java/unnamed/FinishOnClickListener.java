/*
 * Click handler that closes the push-message screen it was built with by finishing that activity.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuPushMessageActivity;

public class FinishOnClickListener implements android.view.View.OnClickListener
{

    public FinishOnClickListener(MenuPushMessageActivity menupushmessageactivity)
    {
        super();
        activity = menupushmessageactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    final MenuPushMessageActivity activity;
}
