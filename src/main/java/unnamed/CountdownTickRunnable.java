/*
 * Posted by CountdownTask, it sends message 1 to the activity's handler, the code CountdownHandler
 * treats as one tick.
 */
package unnamed;

import com.brivovo.wanshida.activity.MenuReserveActivity;

class CountdownTickRunnable
    implements Runnable
{

    CountdownTickRunnable(CountdownTask countdowntask)
    {
        super();
        task = countdowntask;
    }

    public void run()
    {
        MenuReserveActivity.getHandler(task.activity).sendEmptyMessage(1);
    }

    final CountdownTask task;
}
