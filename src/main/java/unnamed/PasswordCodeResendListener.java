/*
 * On a resend tap, sets the countdown to 60, starts it, and starts the verify thread for the
 * activity held by the countdown.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword2;

class PasswordCodeResendListener implements View.OnClickListener {
    final ResendCountdownRunnable countdown;
    
    PasswordCodeResendListener(ResendCountdownRunnable activity) {
        this.countdown = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Any exception is only printed, and the steps after it are skipped.
        try {
            GetBackPassword2.setCountdown(countdown.activity, 60);
            countdown.activity.startCountdown();
            GetBackPassword2.startVerifyThreadFor(countdown.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
