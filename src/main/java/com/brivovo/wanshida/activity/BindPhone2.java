/*
 * Second step of phone binding: the user enters the SMS code sent to phoneNum, while a resend
 * countdown ticks once a second through handler and CountdownRunnable. Helper classes reach the
 * private state through the static accessors. requestSmsCode runs BindPhoneCodeRequest on a new
 * thread, and onSmsResult handles a server reply. On success the number is saved on the current
 * user and BindPhone3 opens.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BindPhone2BackListener;
import unnamed.BindPhone2VerifyListener;
import unnamed.BindPhoneCodeRequest;
import unnamed.BindPhoneHandler;
import unnamed.CountdownRunnable;

public class BindPhone2 extends BaseActivity
{
	private final String TAG=BindPhone2.class.getSimpleName();
	public static BindPhone2 instance=null;
	private Button backButton;
	private Button okButton;
	private Button resendButton;
	private String keywordsId;
	private String phoneNum;
	private TextView phoneView;
	private EditText codeInput;
	private TextView titleView;
	private Handler handler;
	/**
	 * Created in onCreate and handed out through getSmsObserver.
	 */
	private BindPhoneHandler smsObserver;
	
	/**
	 * Seconds left before a resend; starts at 60 and drops by one per tick.
	 */
	private int countdown=60;
	/**
	 * Built when the object is created, before handler exists; it is only posted after onCreate
	 * sets handler.
	 */
	private Runnable countdownRunnable=new CountdownRunnable(this);
	
	public static int setCountdown(BindPhone2 phone, int countdown)
	{
		phone.countdown=countdown;
		return countdown;
	}

	public static EditText getCodeInput(BindPhone2 phone)
	{
		return phone.codeInput;
	}

	public static int getCountdown(BindPhone2 phone)
	{
		return phone.countdown;
	}

	public static Button getResendButton(BindPhone2 phone)
	{
		return phone.resendButton;
	}

	public static Runnable getCountdownRunnable(BindPhone2 phone)
	{
		return phone.countdownRunnable;
	}

	public static Handler getHandler(BindPhone2 phone)
	{
		return phone.handler;
	}

	// 返回减一之前的值
	public static int decrementCountdown(BindPhone2 phone)
	{
		// For example, with 60 stored it returns 60 and leaves 59.
		return phone.countdown--;
	}

	public static void startCodeRequest(BindPhone2 phone)
	{
		phone.requestSmsCode();
	}

	public static String getPhoneNum(BindPhone2 phone)
	{
		return phone.phoneNum;
	}

	public static BindPhoneHandler getSmsObserver(BindPhone2 phone)
	{
		return phone.smsObserver;
	}
	
	private void requestSmsCode()
	{
		// Each call starts a new thread, so the request does not run on the main thread.
		new Thread(new BindPhoneCodeRequest(this)).start();
	}
	
	public void startCountdown()
	{
		try
		{
			// Decrements first, so the first call from onCreate leaves 59. removeCallbacks drops
			// any pending tick so only one is queued, and the next tick fires after 1000 ms.
			countdown--;
			handler.removeCallbacks(countdownRunnable);
			handler.postDelayed(countdownRunnable,1000);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void onSmsResult(String result)
	{
		if(result!=null)
		{
			// Success uses the same literal "code":100 check on the raw reply as BindPhone1.
			if(result.contains("\"code\":100"))
			{
				// Saved on the shared user before BindPhone3 opens, because that screen reads the
				// number from it.
				AppUtils.currentUser.setPhoneNumber(phoneNum);
				Intent intent=new Intent(BindPhone2.this,BindPhone3.class);
				if(getIntent().hasExtra("fromMyselfFragment"))
					intent.putExtra("fromMyselfFragment", "yes");
				// Opened for a result with request code 1.
				startActivityForResult(intent,1);
			}
			else
			{
				try
				{
					JSONObject json=new JSONObject(result);
					if(!json.isNull("message"))
					{
						AppUtils.showToast(BindPhone2.this, json.getString("message"));
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			AppUtils.showToast(BindPhone2.this, "验证失败");
		}
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bind_phone_2);
		instance = this;

		okButton= (Button) findViewById(R.id.bind_phone2_ok);
		resendButton=(Button)findViewById(R.id.bind_phone2_again);
		titleView=(TextView)findViewById(R.id.topbar_title_tv);
		phoneView=(TextView)findViewById(R.id.bind_phone2_phonenum);
		codeInput=(EditText)findViewById(R.id.bind_phone2_yzm);
		if(getIntent().hasExtra("fromMyselfFragment"))
			titleView.setText(getString(R.string.bindphone_title));
		else
			titleView.setText(getString(R.string.bindphone_title2)); 
		backButton=(Button)findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		// Must exist before startCountdown below; otherwise the exception is caught and no countdown
		// runs.
		handler=new Handler();
		smsObserver=new BindPhoneHandler(this);
		// Both values come from the extras that BindPhone1 put on the intent.
		keywordsId=getIntent().getStringExtra("keywordsID");
		phoneNum=getIntent().getStringExtra("phoneNum");
		phoneView.setText("您的手机号为："+phoneNum);
		
		startCountdown();//载入时已发送验证码，开始倒计时
		
		backButton.setOnClickListener(new BindPhone2BackListener(this));			
		okButton.setOnClickListener(new BindPhone2VerifyListener(this));		
	}
	
}
