/*
 * Confirmation screen shown after a reservation. It sets the title, hands the back, complete and
 * go-shopping buttons to separate listener classes, and keeps a static reference to itself for
 * other code.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.BackToHomeListener;
import unnamed.ReservationCompleteBackListener;
import unnamed.ViewReservationListener;

/**
 * 预约完成
 * 
 */
public class ReservationCompleteActivity extends BaseActivity {
	private TextView titleView;
	private Button backButton;
	private Button completeButton;
	private Button shopButton;
	private static ReservationCompleteActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reservation_complete);
		// Set on every onCreate and never cleared here, so getInstance returns the most recently
		// created instance, or null before the first one.
		instance = this;
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		completeButton = (Button) findViewById(R.id.reserve_complete_btn);
		shopButton = (Button) findViewById(R.id.reserve_complete_go_shopping);
		titleView.setText(getResources().getString(R.string.menu_reserve_title));
		backButton.setOnClickListener(new ReservationCompleteBackListener(this));
		completeButton.setOnClickListener(new ViewReservationListener(this));
		shopButton.setOnClickListener(new BackToHomeListener(this));
	}

	public static ReservationCompleteActivity getInstance() {
		return instance;
	}
}
