/*
 * Final step of phone binding: shows a confirmation with the number that BindPhone2 stored on
 * AppUtils.currentUser, and hands the two buttons to their listener classes.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.BindPhone3BackListener;
import unnamed.BindPhone3FinishListener;

public class BindPhone3 extends BaseActivity
{
	private Button backButton;
	private Button okButton;
	private TextView infoView;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bind_phone_3);
		titleView=(TextView)findViewById(R.id.topbar_title_tv);
		backButton=(Button)findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		infoView=(TextView)findViewById(R.id.bind_phone3_info);
		okButton= (Button) findViewById(R.id.bind_phone3_ok);
		// The title follows the same fromMyselfFragment rule as the two earlier steps.
		if(getIntent().hasExtra("fromMyselfFragment"))
			titleView.setText(getString(R.string.bindphone_title));
		else
			titleView.setText(getString(R.string.bindphone_title2)); 
		// Reads the number from the shared user, so BindPhone2 must have set it before this screen
		// opens.
		infoView.setText("您的账号已成功激活，绑定的手机号为"+AppUtils.currentUser.getPhoneNumber()+"，祝您使用愉快。");
		okButton.setOnClickListener(new BindPhone3FinishListener(this));
		backButton.setOnClickListener(new BindPhone3BackListener(this));			

	}
}
