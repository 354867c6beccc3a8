/*
 * Drives the resend-code button countdown on GetBackPassword2, one step per second on the
 * activity's handler. While the count is above zero the button is disabled, grey and shows the
 * remaining seconds. At zero it is re-enabled with a new PasswordCodeResendListener.
 */
package unnamed;

import android.graphics.Color;

import com.brivovo.wanshida.activity.GetBackPassword2;

public class ResendCountdownRunnable implements Runnable {
    final GetBackPassword2 activity;
    public ResendCountdownRunnable(GetBackPassword2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            if (GetBackPassword2.getCountdown(this.activity) > 0) {
                GetBackPassword2.getRepeatButton(this.activity).setClickable(false);
                GetBackPassword2.getRepeatButton(this.activity).setTextColor(Color.GRAY);
                GetBackPassword2.getRepeatButton(this.activity).setText(
                        "重发验证码 (" + GetBackPassword2.getCountdown(this.activity) + "″)");
                // Reposts the activity's countdown runnable one second later, then decrements.
                // With a starting count of 3 the button shows 3, 2, 1 and is restored on the
                // fourth run.
                GetBackPassword2.getHandler(this.activity).postDelayed(GetBackPassword2.getCountdownRunnable(this.activity), 1000L);
                GetBackPassword2.decrementCountdown(this.activity);
            } else {
                GetBackPassword2.getRepeatButton(this.activity).setClickable(true);
                GetBackPassword2.getRepeatButton(this.activity).setTextColor(Color.BLACK);
                GetBackPassword2.getRepeatButton(this.activity).setText("重发验证码");
                GetBackPassword2.getRepeatButton(this.activity).setOnClickListener(new PasswordCodeResendListener(this));
                // Removes any pending post so the countdown stops.
                GetBackPassword2.getHandler(this.activity).removeCallbacks(GetBackPassword2.getCountdownRunnable(this.activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        }
}
