/*
 * First step of phone binding: shows the number already bound, takes a new one, and on a
 * successful code request moves to BindPhone2. Submitting is handled by BindPhone1SubmitListener,
 * and the static accessors expose the input field and the phoneNum field to outside classes.
 * onSendCodeResult turns the server's reply text into a toast or the next screen.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BindPhone1BackListener;
import unnamed.BindPhone1SubmitListener;

public class BindPhone1 extends BaseActivity
{
	private final String TAG=BindPhone1.class.getSimpleName();
	/**
	 * Set in onCreate so code outside the activity can reach this screen.
	 */
	public static BindPhone1 instance=null;
	private Button backButton;
	private Button okButton;
	private TextView boundPhoneView;
	private EditText phoneInput;
	private TextView titleView;
	/**
	 * Sent to BindPhone2 as keywordsID; it starts as an empty string.
	 */
	private String keywordsId="";
	/**
	 * Set through setPhoneNum and forwarded to BindPhone2.
	 */
	private String phoneNum="";
	
	public static EditText getPhoneInput(BindPhone1 phone)
	{
		return phone.phoneInput;
	}

	/**
	 * Returns the same value it stores.
	 */
	public static String setPhoneNum(BindPhone1 phone, String phoneNum)
	{
		phone.phoneNum=phoneNum;
		return phoneNum;
	}

	public static String getPhoneNum(BindPhone1 phone)
	{
		return phone.phoneNum;
	}

	public static String getTag(BindPhone1 phone)
	{
		return phone.TAG;
	}

	public void onSendCodeResult(String result)
	{
		if(result!=null)
		{
			// Success is detected by the literal text "code":100 in the raw reply, without parsing
			// it; for example {"code":100} passes.
			if(result.contains("\"code\":100"))
			{
				AppUtils.showToast(BindPhone1.this, "验证码已发送");
				Intent intent=new Intent(BindPhone1.this,BindPhone2.class);
				intent.putExtra("keywordsID", keywordsId);
				intent.putExtra("phoneNum", phoneNum);
				// The marker is passed on so the next screen picks the same title.
				if(getIntent().hasExtra("fromMyselfFragment"))
					intent.putExtra("fromMyselfFragment", "yes");
				// Opened for a result with request code 4.
				startActivityForResult(intent,4);
			}
			else
			{

				try
				{
					// Any other reply is parsed as JSON and its message shown; a reply that is not
					// JSON, or that has no message, shows nothing.
					JSONObject json=new JSONObject(result);
					if(!json.isNull("message"))
					{
						AppUtils.showToast(BindPhone1.this, json.getString("message"));
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			// A null result means no reply was received.
			AppUtils.showToast(BindPhone1.this, "验证码发送失败");
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bind_phone_1);
		instance = this;
		okButton= (Button) findViewById(R.id.bind_phone1_ok);
		phoneInput=(EditText)findViewById(R.id.bind_phone1_phonenum);
		titleView=(TextView)findViewById(R.id.topbar_title_tv);
		boundPhoneView=(TextView)findViewById(R.id.bind_phone1_hasphone);
		// This local value only chooses the label; the phoneNum field is not touched here.
		String phoneNum=AppUtils.currentUser.getPhoneNumber();
		if(TextUtils.isEmpty(phoneNum))
			boundPhoneView.setText("您尚未绑定手机号");
		else
			boundPhoneView.setText("您已绑定的手机号为"+AppUtils.currentUser.getPhoneNumber());
		if(getIntent().hasExtra("fromMyselfFragment"))
			titleView.setText(getString(R.string.bindphone_title));
		else
			titleView.setText(getString(R.string.bindphone_title2));			
		backButton=(Button)findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BindPhone1BackListener(this));			
		okButton.setOnClickListener(new BindPhone1SubmitListener(this));		
	}
}
