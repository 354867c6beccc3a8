/*
 * Shows one privilege: a title taken from the launching intent, a header image and a list of
 * options loaded from the server. onCreate copies the intent extras that are present, builds the
 * views, and then either adds an error layout at once when NetworkUtils reports no network, or
 * queues a task with code 33 carrying privilegeId. onResult fills the notice text. When the result
 * holds a non-empty options list, it stores that list in items, takes the image path from the
 * result's name and calls showDetail to load the image and bind the adapter. The static accessors
 * give other classes the launch intent, title, items and the image and picture URLs.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.ErrorLayoutBuilder;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.PrivilegeDetailAdapter;
import unnamed.PrivilegeDetailClickListener;
import unnamed.PrivilegeDetailCloseListener;
import unnamed.PrivilegeProductClickListener;
import unnamed.ProductBrief;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

public class PrivilegeDetailActivity extends BaseActivity implements
		ResultCallback {

	/**
	 * An instance field, unlike the static TAG in the list screen, so other classes reach it
	 * through getTag with an instance.
	 */
	private final String TAG = PrivilegeDetailActivity.class.getSimpleName();
	private ImageView imageView;
	private ImageLoader imageLoader;
	private TextView titleTextView;
	/**
	 * Copied from the privilegeTitle extra before initViews shows it; it stays null when the extra
	 * is absent.
	 */
	private String privilegeTitle;
	private Intent launchIntent;
	private String privilegeId, privilegePicUrl, startDate, detailText,
			pictureUrl;
	/**
	 * Null until onResult receives a non-empty options list, so getItems returns null before that.
	 */
	private ArrayList items;
	private PrivilegeDetailActivity activity;
	private PrivilegeDetailAdapter adapter;
	private TextView titleView;
	private NoScrollListView listView;
	private Button backButton;
	private Button shareButton;
	private ProgressBar progressBar;
	/**
	 * A path taken from the result's name and appended to AppConfig.imageBaseUrl in showDetail.
	 */
	private String imageUrl;
	private TextView noticeView;
	private String noticeText;
	private LinearLayout bottomLayout;
	private ProductBrief result;
	private LinearLayout contentLayout;
	private ScrollView scrollView;

	public static Intent setLaunchIntent(PrivilegeDetailActivity a, Intent i) {
		a.launchIntent = i;
		return i;
	}

	public static PrivilegeDetailActivity getActivity(PrivilegeDetailActivity a) {
		return a.activity;
	}

	public static String setPictureUrl(PrivilegeDetailActivity a, String url) {
		a.pictureUrl = url;
		return url;
	}

	/**
	 * 去服务器请求特权详情数据
	 */
	private void requestPrivilegeDetail() {
		// onResult dismisses this dialog as soon as a code 33 reply arrives, whether or not that
		// reply is an error.
		AppUtils.showProgress(activity, "正在努力加载...");
		Map<String, String> request = new HashMap<String, String>();
		// privilegeId is a String, so String.valueOf sends the text "null" when the extra was
		// missing.
		request.put("privilegeId", String.valueOf(privilegeId));
		GetDataService.pushActivity(this);
		GetDataService.addRequest(new ServiceTask(
				33, request));
	}

	public static String getPrivilegeTitle(PrivilegeDetailActivity a) {
		return a.privilegeTitle;
	}

	public static String getImageUrl(PrivilegeDetailActivity a) {
		return a.imageUrl;
	}

	/**
	 * 设置界面内容
	 */
	private void initViews() {

		imageView = (ImageView) this.findViewById(R.id.privilege_detail_top_iv);
		titleTextView = (TextView) this
				.findViewById(R.id.privilege_detail_top_tv);
		progressBar = (ProgressBar) this
				.findViewById(R.id.privilege_detail_progress);
		contentLayout = (LinearLayout) this
				.findViewById(R.id.privilege_detail_content_ll);
		bottomLayout = (LinearLayout) this
				.findViewById(R.id.privilege_detail_bottom_ll);
		noticeView = (TextView) this
				.findViewById(R.id.privilege_detail_notice_tv);
		// privilegeTitle must already be read from the intent, which is why onCreate calls
		// initViews after copying the extras.
		titleTextView.setText(privilegeTitle);
		scrollView = (ScrollView) findViewById(R.id.privilege_detail_sc);
		titleView = (TextView) this.findViewById(R.id.topbar_title_tv);
		shareButton = (Button) this.findViewById(R.id.topbar_right_btn);
		titleView.setText(this.getString(R.string.privilegedetail_title));
		backButton = (Button) this.findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		shareButton.setBackgroundResource(R.drawable.xml_top_share_btn);
		shareButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new PrivilegeDetailCloseListener(this));
		shareButton.setOnClickListener(new PrivilegeDetailClickListener(this));
		listView = (NoScrollListView) this
				.findViewById(R.id.privilege_detail_lv);
	}

	/**
	 * 显示界面
	 */
	private void showDetail() {
		// The tag and the loaded address are the same full URL, the base followed by the path from
		// the result's name.
		imageView.setTag(AppConfig.imageBaseUrl + imageUrl);
		imageLoader.displayImageWithProgress(AppConfig.imageBaseUrl + imageUrl,
				progressBar, imageView);

		// A new adapter is built on each call; onResult calls this only when items is non-empty.
		adapter = new PrivilegeDetailAdapter(activity, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PrivilegeProductClickListener(this));
	}

	public static String getPictureUrl(PrivilegeDetailActivity a) {
		return a.pictureUrl;
	}

	public static String getTag(PrivilegeDetailActivity a) {
		return a.TAG;
	}

	public static ArrayList getItems(PrivilegeDetailActivity a) {
		return a.items;
	}

	public static Intent getLaunchIntent(PrivilegeDetailActivity a) {
		return a.launchIntent;
	}

	/**
	 * 监听服务器返回结果。
	 * 
	 * @param args
	 *            任务码、返回的数据和错误码。
	 */
	@Override
	public void onResult(Object... args) {
		// args holds the task code, the payload and the error code, with Integers at 0 and 2.
		int response = (Integer) args[0];
		Object result = args[1];
		int errorCode = (Integer) args[2];

		switch (response) {
		case 33:
			AppUtils.dismissProgress();
			this.result = (ProductBrief) result;
			DebugLog.printDebug(this.result);

			if (this.result != null) {
				// The subtitle from the result takes priority. If it is null or empty, the
				// privilegeDetail extra is shown instead, so a subtitle of "" with a detail of "X"
				// shows "X". If both are empty, bottomLayout is left as the layout set it.
				noticeText = this.result.getSubtitle();
				if (noticeText == null || "".equals(noticeText)) {
					if (detailText == null || "".equals(detailText)) {
					} else {
						bottomLayout.setVisibility(View.VISIBLE);
						noticeView.setText(detailText);
					}
				} else {
					bottomLayout.setVisibility(View.VISIBLE);
					noticeView.setText(noticeText);
				}
			}
			// With null or empty options, contentLayout keeps its layout visibility, and neither
			// the image nor the list is loaded.
			if (this.result != null && this.result.getOptions() != null) {
				items = this.result.getOptions();
				if (items != null && items.size() > 0) {
					imageUrl = this.result.getName();
					contentLayout.setVisibility(View.VISIBLE);
					showDetail();
				}
			}
			// Error code 1 adds layout style 0 and code 2 adds style 1. Any other code adds
			// nothing, and each call adds another view.
			switch (errorCode) {
			case 1:
				contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
						PrivilegeDetailActivity.this, 0));
				break;
			case 2:
				contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(
						PrivilegeDetailActivity.this,
						1));
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privilegedetail);
		DebugLog.logVerbose(TAG, "PrivilegeDetailActivity onCreate!");
		this.activity = this;
		imageLoader = new ImageLoader();
		// Only extras that are present are copied, so a field stays null when its extra is absent.
		launchIntent = this.getIntent();
		if (launchIntent.hasExtra("privilegeId"))
			privilegeId = launchIntent
					.getStringExtra("privilegeId");
		if (launchIntent
				.hasExtra("privilegeTitle"))
			privilegeTitle = launchIntent
					.getStringExtra("privilegeTitle");
		if (launchIntent.hasExtra("privilegePicUrl")) {
		}
		if (launchIntent.hasExtra("startDate"))
			privilegePicUrl = launchIntent
					.getStringExtra("privilegePicUrl");
		if (launchIntent.hasExtra("startDate"))
			startDate = launchIntent
					.getStringExtra("startDate");
		if (launchIntent.hasExtra("privilegeDetail"))
			detailText = launchIntent
					.getStringExtra("privilegeDetail");
		// Runs after the extras are read, so the title is available to initViews.
		initViews();
		// With no network, the error layout (style 0) is added at once, and no request is sent or
		// progress dialog shown.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(activity,
					0));
		} else
			requestPrivilegeDetail();
	}

}
