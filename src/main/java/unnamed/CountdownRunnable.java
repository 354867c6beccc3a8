/*
 * Drives the resend countdown on the second bind step. While the count is positive, each run
 * disables and greys the resend button, shows the seconds left, reposts itself a second later and
 * decrements. At zero, it re-enables the button and attaches a listener that restarts the
 * countdown.
 */
package unnamed;

import android.graphics.Color;

import com.brivovo.wanshida.activity.BindPhone2;

public class CountdownRunnable implements Runnable {
    final BindPhone2 phone;
    
    public CountdownRunnable(BindPhone2 phone) {
        this.phone = phone;
    }

    @Override
    public void run() {
        try {
            if (BindPhone2.getCountdown(phone) > 0) {
                BindPhone2.getResendButton(phone).setClickable(false);
                BindPhone2.getResendButton(phone).setTextColor(Color.GRAY);
                BindPhone2.getResendButton(phone).setText("重发 (" + BindPhone2.getCountdown(phone) + "″)");
                // Reposts the activity's stored runnable so that removeCallbacks below can cancel
                // it. For example, starting from 3 the button shows 3, 2 and 1, and the fourth run
                // re-enables it.
                BindPhone2.getHandler(phone).postDelayed(BindPhone2.getCountdownRunnable(phone), 1000);
                BindPhone2.decrementCountdown(phone);
            } else {
                BindPhone2.getResendButton(phone).setClickable(true);
                BindPhone2.getResendButton(phone).setTextColor(Color.BLACK);
                BindPhone2.getResendButton(phone).setText("重发验证码");
                BindPhone2.getResendButton(phone).setOnClickListener(new ResendClickListener(this));
                BindPhone2.getHandler(phone).removeCallbacks(BindPhone2.getCountdownRunnable(phone));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
