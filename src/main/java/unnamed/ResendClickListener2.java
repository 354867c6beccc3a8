package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword2;

class ResendClickListener2 implements View.OnClickListener {
    final ResendCountdownRunnable countdown;
    
    ResendClickListener2(ResendCountdownRunnable activity) {
        this.countdown = activity;
    }
    
    @Override
    public void onClick(View v) {
        try {
            GetBackPassword2.setCountdown(countdown.activity, 60);
            countdown.activity.startCountdown();
            GetBackPassword2.startVerifyThreadFor(countdown.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
