/*
 * Timer task for the resend countdown; each run posts a tick runnable to the activity's handler,
 * so the button update happens on that handler's thread.
 */
package unnamed;

import com.brivovo.wanshida.activity.MenuReserveActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask
{

    private CountdownTask(MenuReserveActivity menureserveactivity)
    {
        super();
        activity = menureserveactivity;
    }

    /**
     * The handler argument is not stored; the handler is looked up on the activity at each run.
     */
    public CountdownTask(MenuReserveActivity menureserveactivity, CountdownHandler countdownhandler)
    {
        this(menureserveactivity);
    }

    public void run()
    {
        MenuReserveActivity.getHandler(activity).post(new CountdownTickRunnable(this));
    }

    final MenuReserveActivity activity;
}
