/*
 * Lists the user's messages and offers a suggestion screen from the top bar. Each onResume checks
 * the network: without it an error view replaces the list. With it, request 11 is queued on
 * GetDataService and an empty adapter is bound at once. The answer arrives through onResult, which
 * replaces the adapter with the fetched list. Error layouts for failing result codes are shown
 * only for the first result this activity receives.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ErrorLayoutBuilder;
import unnamed.LeaveMessageAdapter;
import unnamed.LeaveMessageBackListener;
import unnamed.LeaveMessageSuggestionListener;
import unnamed.NetworkUtils;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

public class LeaveMessageActivity extends BaseActivity implements
		ResultCallback {
	private static final String tag = LeaveMessageActivity.class
			.getSimpleName();
	private LeaveMessageActivity activity;
	private ArrayList messages;
	private TextView titleView;
	private Button leftButton, rightButton;
	private LinearLayout exceptionLayout;
	private ListView messageList;
	private LeaveMessageAdapter adapter;
	/**
	 * Cleared by the first onResult for worker 11, so later results never switch the screen to an
	 * error layout.
	 */
	private boolean firstLoad = true;
	/**
	 * Read from the intent before initViews, which shows the top-right suggestion button only when
	 * this extra is absent.
	 */
	private String fromPage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leave_msg_ll);

		fromPage = getIntent().getStringExtra("fromPage");
		activity = LeaveMessageActivity.this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			messageList.setVisibility(View.GONE);
			exceptionLayout.setVisibility(View.VISIBLE);
			exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
					activity, 0));
		} else {
			// Clears any error view left by an earlier offline resume before the list is shown
			// again.
			exceptionLayout.removeAllViews();
			exceptionLayout.setVisibility(View.GONE);
			messageList.setVisibility(View.VISIBLE);
			requestMessages();
			// Runs right after the request is queued and binds an empty list, so the old entries
			// disappear until onResult installs the fetched ones.
			bindAdapter();
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.myself_fragment_mysuggestion));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new LeaveMessageBackListener(this));

		exceptionLayout = (LinearLayout) findViewById(R.id.exception_ll);

		if (fromPage == null) {
			rightButton = (Button) findViewById(R.id.topbar_right_btn);
			rightButton
					.setBackgroundResource(R.drawable.xml_leave_msg_top_right_selector);
			rightButton.setVisibility(View.VISIBLE);
			rightButton
					.setOnClickListener(new LeaveMessageSuggestionListener(this));
		}
		messageList = (ListView) findViewById(R.id.leave_msg_lv);
	}

	private void requestMessages() {
		AppUtils.showProgress(activity, "正在努力加载...");
		GetDataService.pushActivity(this);
		GetDataService.addRequest(new ServiceTask(11));
	}

	private void bindAdapter() {
		this.messages = new ArrayList();
		adapter = new LeaveMessageAdapter(activity, messages);
		messageList.setAdapter(adapter);
	}

	@Override
	public void onResult(Object... params) {
		// params carries the worker id at index 0, the result list at 1 and an integer result code
		// at 2. Index 2 is cast before the switch, so every callback needs all three entries.
		int worker = (Integer) params[0];
		int resultCode = (Integer) params[2];
		switch (worker) {
		case 11:
			AppUtils.dismissProgress();
			messages = (ArrayList) params[1];
			if (messages != null) {
				adapter = new LeaveMessageAdapter(activity, messages);
				messageList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}

			if (firstLoad) {
				firstLoad = false;
				// Codes 1, 2 and 3 each hide the list: code 1 adds error type 0, and codes 2 and 3
				// both add type 13. Any other code leaves the list visible.
				if (resultCode == 1) {
					messageList.setVisibility(View.GONE);
					exceptionLayout.setVisibility(View.VISIBLE);
					exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
							activity, 0));
				}

				if (resultCode == 3) {
					messageList.setVisibility(View.GONE);
					exceptionLayout.setVisibility(View.VISIBLE);
					exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
							activity, 13));
				}

				if (resultCode == 2) {
					messageList.setVisibility(View.GONE);
					exceptionLayout.setVisibility(View.VISIBLE);
					exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
							activity, 13));
				}
			}
			break;
		default:
			break;
		}
	}

	public static LeaveMessageActivity getActivity(LeaveMessageActivity activity) {
		return activity.activity;
	}

	public static String getTag() {
		return tag;
	}
}
