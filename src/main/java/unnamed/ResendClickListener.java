/*
 * Restarts the flow once a countdown has ended. It resets the count to 60 seconds, starts the
 * countdown on the activity, then requests a new code; any exception is only printed.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindPhone2;

class ResendClickListener implements View.OnClickListener {
    final CountdownRunnable countdown;
    
    ResendClickListener(CountdownRunnable countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onClick(View v) {
        try {
            BindPhone2.setCountdown(countdown.phone, 60);
            countdown.phone.startCountdown();
            BindPhone2.startCodeRequest(countdown.phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
