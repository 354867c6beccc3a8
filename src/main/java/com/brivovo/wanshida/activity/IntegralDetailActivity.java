/*
 * Shows the current user's points detail list, or an error layout when there is no network.
 * onCreate inflates the layout and wires the top bar. With a live connection it then creates the
 * database helper and starts IntegralDetailLoadTask with the current user's id. The static
 * accessors give the helper classes that take this activity as an argument access to its private
 * views, model and database helper, and refreshList lets them bind the list once data is in.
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

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ErrorLayoutBuilder;
import unnamed.IntegralDetailAdapter;
import unnamed.IntegralDetailBackListener;
import unnamed.IntegralDetailCloseListener;
import unnamed.IntegralDetailLoadTask;
import unnamed.NetworkUtils;
import unnamed.ShopDatabaseHelper;
import unnamed.TimestampedList;

/**
 * 积分明细
 */
public class IntegralDetailActivity extends BaseActivity {
	private final String tag = IntegralDetailActivity.class.getSimpleName();
	private IntegralDetailActivity activity;//Activity
	private ArrayList details;//积分明细列表
	private TextView titleView;//标题
	private Button leftButton;//左边返回键
	private Button rightButton;//右边按钮
	private TimestampedList integralModel;//带时间戳的积分列表(积分)

	private ListView detailList;//积分明细列表
	private IntegralDetailAdapter adapter;//适配器
	private LinearLayout exceptionLayout;//异常时的布局，即加载错误布局
	private LinearLayout contentLayout;//内容页面
	private ShopDatabaseHelper userStore;//消费者数据库模块
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integraldetail);
		activity = IntegralDetailActivity.this;

		initViews();
		// Without a network, userStore is never created, so getUserStore returns null and no load
		// starts. The list is hidden and an error view of type 0 is added to the exception layout.
		if(!NetworkUtils.isNetworkAvailable(activity)){
			exceptionLayout.setVisibility(View.VISIBLE);
			exceptionLayout.addView(ErrorLayoutBuilder.buildErrorLayout(activity, 0));
			detailList.setVisibility(View.GONE);
		}else{
			userStore = new ShopDatabaseHelper(activity);
			loadIntegralDetails();
		}
	}

	private void initViews(){
		detailList = (ListView) findViewById(R.id.integral_detail_list);
		contentLayout = (LinearLayout) findViewById(R.id.integraldetail_ll);

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.integralDetail_title));

		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new IntegralDetailBackListener(this));

		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.xml_integral_detail_top_right_selector);
		rightButton.setOnClickListener(new IntegralDetailCloseListener(this));

		exceptionLayout = (LinearLayout) findViewById(R.id.exception_ll);
	}

	/**
	 * The user id is read from AppUtils.currentUser without a null check, so a user must be logged
	 * in before this screen loads.
	 */
	private void loadIntegralDetails() {
		// 加载积分明细
		new IntegralDetailLoadTask(IntegralDetailActivity.this)
				.execute(new String[] { AppUtils.currentUser.getUserId() });
	}

	/**
	 * Reads integralModel without a null check, and that field is only assigned through
	 * setIntegralModel, so the model has to be set before refreshList calls this.
	 */
	private void bindAdapter(){
		// 显示积分明细列表
		details = integralModel.getItems();
		// If the model holds no items, whatever adapter was bound before stays. Otherwise the new
		// adapter gets the items together with the timestamp from the same model.
		if (details != null) {
			long timestamp = integralModel.getTimestamp();
			if(AppUtils.currentUser != null){
			}
			adapter = new IntegralDetailAdapter(IntegralDetailActivity.this,
												details, timestamp);
			detailList.setAdapter(adapter);
		}
	}

	/**
	 * Returns the self-reference that onCreate assigns; before onCreate runs it is null.
	 */
	public static IntegralDetailActivity getActivity(IntegralDetailActivity activity) {
		return activity.activity;
	}

	public static TimestampedList setIntegralModel(IntegralDetailActivity activity, TimestampedList integralModel) {
		activity.integralModel = integralModel;
		return integralModel;
	}

	public static TimestampedList getIntegralModel(IntegralDetailActivity activity) {
		return activity.integralModel;
	}

	public static ShopDatabaseHelper getUserStore(IntegralDetailActivity activity) {
		return activity.userStore;
	}

	public static void refreshList(IntegralDetailActivity activity) {
		activity.bindAdapter();
	}

	public static LinearLayout getExceptionLayout(IntegralDetailActivity activity) {
		return activity.exceptionLayout;
	}

	public static ListView getDetailList(IntegralDetailActivity activity) {
		return activity.detailList;
	}
}
