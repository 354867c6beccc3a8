/*
 * Second step of password recovery: shows the address the code was sent to, runs a resend
 * countdown on a Handler, and checks the entered code on a background thread. onCreate reads the
 * address, keywordsID, getbackPasswordUrl and userid extras, creates the Handler, starts the
 * countdown and then creates the VerifyHandler. ResendCountdownRunnable posts each tick and, with
 * the other helper classes, uses the static accessors to read and change the countdown, the repeat
 * button, the handler and the user data.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.FetchUidRunnable;
import unnamed.ResendCountdownRunnable;
import unnamed.VerifyCloseListener;
import unnamed.VerifyCodeCheckRunnable;
import unnamed.VerifyCodeNextListener;
import unnamed.VerifyHandler;

public class GetBackPassword2 extends BaseActivity {

    private final String tag = GetBackPassword2.class.getSimpleName();

    private TextView titleView;

    private Button backButton;

    private Button okButton;

    private Button repeatButton;

    private EditText codeEdit;

    // 地址
    private String address = "";

    // 关键词ID
    private String keywordsId = "";

    /**
     * From the getbackPasswordUrl extra, and null if the caller did not put it.
     */
    private String getbackUrl;

    // 手机号码
    private String phoneNumber;

    /**
     * First read from the userid extra. Helper classes can replace it through setUserId.
     */
    private String userId;

    private TextView tipView;

    public static GetBackPassword2 instance;

    /**
     * Created after the countdown has started and exposed through getRequester.
     */
    private VerifyHandler requester;

    /**
     * Starts at 60 seconds. startCountdown decrements it once before the first tick is posted,
     * so the first tick sees 59.
     */
    private int countdown = 60;

    /**
     * Created in onCreate on the main thread, so posted ticks run on the main looper.
     */
    private Handler handler;

    /**
     * One runnable instance is reused for every tick, so removeCallbacks in startCountdown can
     * cancel a pending tick.
     */
    private Runnable countdownRunnable = new ResendCountdownRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.getback_password2);
        instance = this;
        backButton = (Button) findViewById(R.id.topbar_left_btn);
        backButton.setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.topbar_title_tv);
        titleView.setText(getString(R.string.getback_password_title));

        tipView = (TextView) findViewById(R.id.getback_password2_textView);

        codeEdit = (EditText) findViewById(R.id.getback_password2_yzm);
        okButton = (Button) findViewById(R.id.getback_password2_ok);
        repeatButton = (Button) findViewById(R.id.getback_password2_repeat);

        // getStringExtra returns null for a missing extra, replacing the "" defaults of these
        // fields.
        address = getIntent().getStringExtra("address");
        keywordsId = getIntent().getStringExtra("keywordsID");
        getbackUrl = getIntent().getStringExtra("getbackPasswordUrl");
        userId = getIntent().getStringExtra("userid");
        // The handler must exist before startCountdown posts the first tick.
        handler = new Handler();
        startCountdown();

        requester = new VerifyHandler(this);

        backButton.setOnClickListener(new VerifyCloseListener(this));
        tipView.setText(address);
        okButton.setOnClickListener(new VerifyCodeNextListener(this));
    }

    // 倒数重发短信
    public void startCountdown() {
        try {
            countdown--;
            // Removing pending callbacks first leaves at most one tick queued. A repeated call
            // restarts the one-second delay and decrements again, for example from 59 to 58.
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 验证验证码
    public void verifyCode() {
        // The progress indicator is shown before the check starts. Each call starts a new thread,
        // so repeated taps run separate checks.
        AppUtils.showProgress(this);
        new Thread(new VerifyCodeCheckRunnable(this)).start();
    }

    public static EditText getCodeEdit(GetBackPassword2 g) {
        return g.codeEdit;
    }

    public static String getPhoneNumber(GetBackPassword2 g) {
        return g.phoneNumber;
    }

    public static String getAddress(GetBackPassword2 g) {
        return g.address;
    }

    public static String getUserId(GetBackPassword2 g) {
        return g.userId;
    }

    public static String getGetbackUrl(GetBackPassword2 g) {
        return g.getbackUrl;
    }

    public static int getCountdown(GetBackPassword2 g) {
        return g.countdown;
    }

    /**
     * Post-decrement: a countdown of 5 returns 5 and leaves 4.
     */
    public static int decrementCountdown(GetBackPassword2 g) {
        return g.countdown--;
    }

    /**
     * Lets helper classes reset the countdown, for example before a new resend round. Returns the
     * assigned value.
     */
    public static int setCountdown(GetBackPassword2 g, int count) {
        return g.countdown = count;
    }

    public static Button getRepeatButton(GetBackPassword2 g) {
        return g.repeatButton;
    }

    public static String setPhoneNumber(GetBackPassword2 g, String phone) {
        return g.phoneNumber = phone;
    }

    public static String setUserId(GetBackPassword2 g, String id) {
        return g.userId = id;
    }

    public static VerifyHandler getRequester(GetBackPassword2 g) {
        return g.requester;
    }

    /**
     * Runs FetchUidRunnable on a new thread. Other classes can start it only through
     * startVerifyThreadFor.
     */
    private void startVerifyThread() {
        new Thread(new FetchUidRunnable(this)).start();
    }

    public static void startVerifyThreadFor(GetBackPassword2 context) {
        context.startVerifyThread();
    }

    public static Handler getHandler(GetBackPassword2 context) {
        return context.handler;
    }

    /**
     * Helper classes receive the same runnable instance that startCountdown cancels and reposts.
     */
    public static Runnable getCountdownRunnable(GetBackPassword2 context) {
        return context.countdownRunnable;
    }

}
