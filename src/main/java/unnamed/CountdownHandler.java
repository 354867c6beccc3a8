/*
 * Runs the resend countdown: each message with what 1 is one tick. A tick shows the remaining
 * seconds on the code button and lowers the count, or at zero stops the timer and restores the
 * button.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.MenuReserveActivity;

public class CountdownHandler extends Handler
{

    public CountdownHandler(MenuReserveActivity menureserveactivity)
    {
        super();
        activity = menureserveactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1:
            // While seconds remain the button stays disabled; e.g. with 60 left the label shows
            // 60, and the counter drops to 59 for the next tick.
            if(MenuReserveActivity.getCountdown(activity) > 0)
            {
                MenuReserveActivity.getCodeButton(activity).setEnabled(false);
                MenuReserveActivity.getCodeButton(activity).setText((new StringBuilder()).append("\u91CD\u65B0\u83B7\u53D6(").append(MenuReserveActivity.getCountdown(activity)).append("s)").toString());
                MenuReserveActivity.decrementCountdown(activity);
            } else
            {
                // Both the timer and its task are cancelled so no further ticks arrive.
                MenuReserveActivity.getTimer(activity).cancel();
                MenuReserveActivity.getCountDownTask(activity).cancel();
                MenuReserveActivity.getCodeButton(activity).setEnabled(true);
                MenuReserveActivity.getCodeButton(activity).setText(activity.getString(R.string.bookDinner_getAuthCode));
            }
            break;
        }
        super.handleMessage(message);
    }

    final MenuReserveActivity activity;
}
