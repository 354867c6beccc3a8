/*
 * Shows the gift category list together with a header whose content depends on the user's login,
 * network and binding state. onActivityCreated looks up views through the host activity and
 * attaches the click listeners. It either rebinds the existing list and adapter, or creates new
 * ones and queues operation 4 through GetDataService. onResult fills the shared giftList from the
 * server payload, or from the FileUtils cache when the result code reports failure. onResume
 * recomputes exchangeStatus on every resume and rearranges the header to match; the static getters
 * expose that status and the host activity to code outside the class.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.custom.BaseFragment;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.NetworkUtils;
import unnamed.FileUtils;
import unnamed.GiftCategoryAdapter;
import unnamed.GiftFragmentActionClickListener;
import unnamed.GiftListUpdateRunnable;
import unnamed.GiftSearchClickListener;
import unnamed.GiftWebViewClickListener;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

public class GiftFragment extends BaseFragment implements
		ResultCallback {

	/**
	 * Host activity, assigned in onActivityCreated and null before it; requestGifts and
	 * computeExchangeStatus both depend on it.
	 */
	private BaseActivity activity;
	private TextView titleView;
	private ImageView imageView;
	private TextView userEmailView;
	private TextView userIntegralView;
	private Button searchButton;
	private Button loginButton;
	private LinearLayout integralLayout;

	private final String TAG = GiftFragment.class.getSimpleName();

	private NoScrollListView listView;
	private GiftCategoryAdapter adapter;
	/**
	 * The same list object is handed to the adapter, so appending here and calling
	 * notifyDataSetChanged is enough to show new rows.
	 */
	private List giftList;

	/** 0:未登录状态 1:断网状态 2：用户未绑定沃Id 3：积分兑换 */
	private int exchangeStatus;

	public static int getExchangeStatus(GiftFragment fragment) {
		return fragment.exchangeStatus;
	}

	public static BaseActivity getBaseActivity(GiftFragment fragment) {
		return fragment.activity;
	}

	@Override
	public void onResult(Object... args) {
		int operationId = (Integer) args[0];
		if (operationId != 4) {
			return;
		}

		AppUtils.dismissProgress();
		int code = (Integer) args[2];
		DebugLog.logVerbose(TAG, "GiftFragment,code:" + code);
		// Codes 1, 2 and 3 are the failure branch: cached categories are appended if any exist,
		// otherwise the list only gets the no_net background and stays empty.
		if (code == 1
				|| code == 3
				|| code == 2) {
			DebugLog.logVerbose(TAG, "礼品分类页面，网络不给力啊，从SD卡读取礼品分类数据...");
			List cacheList = FileUtils.loadGiftCategory();
			if (cacheList != null && cacheList.size() > 0) {
				giftList.addAll(cacheList);
				refreshAdapter();
			} else {
				listView.setBackgroundResource(R.drawable.no_net);
			}
		} else {
			if (args[1] != null) {
				DebugLog.logVerbose(TAG, "礼品分类页面，网络正常");
				// Setting this flag lets a later onActivityCreated reuse the filled list instead
				// of requesting again.
				AppUtils.giftCategoriesLoaded = true;
				final List newList = (List) args[1];
				// The same list instance is passed to GiftListUpdateRunnable on a separate thread
				// and is also appended to giftList below.
				Thread thread = new Thread(new GiftListUpdateRunnable(this,
						newList));
				thread.start();
				giftList.addAll(newList);
				refreshAdapter();
			} else {
				// A null payload with a non-failure code is only logged; the progress dialog has
				// already been dismissed and the list stays as it was.
				DebugLog.logError(TAG, "GiftFragment,服务器返回数据为空!");
			}

		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a BaseActivity, otherwise this cast throws ClassCastException.
		activity = (BaseActivity) getActivity();
		ApplicationManager.getInstance().addActivity(activity);

		// Lookups go through the activity rather than this fragment's own view, so the shared top
		// bar ids are reachable alongside the fragment's ids.
		titleView = (TextView) activity.findViewById(R.id.topbar_title_tv);
		titleView.setText(getString(R.string.gift_fragment_title));

		imageView = (ImageView) activity.findViewById(R.id.gift_fragment_image);
		userEmailView = (TextView) activity
				.findViewById(R.id.gift_fragment_useremail);
		userIntegralView = (TextView) activity
				.findViewById(R.id.gift_fragment_userintegral);

		searchButton = (Button) activity.findViewById(R.id.topbar_right_btn);

		searchButton.setVisibility(View.VISIBLE);
		searchButton.setBackgroundResource(R.drawable.xml_search);
		loginButton = (Button) activity.findViewById(R.id.gift_fragment_login);
		loginButton.setOnClickListener(new GiftFragmentActionClickListener(
				this));
		imageView.setOnClickListener(new GiftWebViewClickListener(this));
		searchButton.setOnClickListener(new GiftSearchClickListener(this));

		integralLayout = (LinearLayout) activity
				.findViewById(R.id.gift_fragment_integral_lin);

		listView = (NoScrollListView) activity
				.findViewById(R.id.gift_fragment_listview);

		// The list and adapter are reused only when giftCategoriesLoaded is set and the list already
		// holds items. Otherwise a fresh list and adapter are bound before the request, so the
		// callback has an adapter to notify.
		if (!AppUtils.giftCategoriesLoaded || giftList == null || giftList.size() == 0) {
			giftList = new ArrayList();
			adapter = new GiftCategoryAdapter(activity, giftList);
			listView.setAdapter(adapter);
			requestGifts();
		} else {
			listView.setAdapter(adapter);
		}
	}

	// 向服务器请求礼品分类的数据
	private void requestGifts() {
		DebugLog.logVerbose(TAG, "giftFragment 向服务器请求数据...");
		AppUtils.showProgress(activity);
		GetDataService.pushActivity(this);
		GetDataService.addRequest(new ServiceTask(4));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.gift_fragment,
				container, false);

	}

	@Override
	public void onResume() {

		super.onResume();
		// dui huan zhuan tai de chu li
		// 根据积分和权限的情况去更新状态值
		exchangeStatus = computeExchangeStatus();
		DebugLog.logVerbose(TAG, "exchangeStatus:" + exchangeStatus);
		if (exchangeStatus == 0) {
			integralLayout.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			loginButton.setText("登录");

			userEmailView.setText("亲，你还没有登录");
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE, so this centers the not-logged-in message vertically.
			params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			userEmailView.setLayoutParams(params);
		} else {
			// Fresh params carry no rule, which undoes the vertical centering applied in the
			// status 0 branch.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			userEmailView.setLayoutParams(params);
			integralLayout.setVisibility(View.VISIBLE);

			// currentUser cannot be null here, because a null user always yields status 0.
			userEmailView.setText("亲爱的" + AppUtils.currentUser.getUserNickName());
			userIntegralView.setText(String.valueOf(AppUtils.currentUser
					.getIntegral()));
			switch (exchangeStatus) {
			case 1:
				loginButton.setVisibility(View.GONE);
				break;
			case 2:
				loginButton.setVisibility(View.VISIBLE);
				loginButton.setText("绑定哇点");
				break;
			case 3:
				loginButton.setVisibility(View.VISIBLE);
				loginButton.setText("积分互换");
				break;
			}
		}

	}

	/*
	 * 根据当前的用户的登录状态、绑定状态、连接状态，确定兑换状态
	 */
	private int computeExchangeStatus() {
		if (AppUtils.currentUser == null) {
			return 0;
		} else {

			int network = NetworkUtils.getNetworkType(activity);
			if (network == -1 || network == 0) {
				return 1;
			} else {
				if (!AppUtils.currentUser.isBindWoo()) {
					return 2;// 绑定哇点
				} else {
					return 3;// 积分互换
				}
			}
		}
	}

	private void refreshAdapter() {
		// An empty list is never notified, so the no_net background set in onResult is left
		// untouched.
		if (giftList.size() > 0) {
			adapter.notifyDataSetChanged();
		}
	}

}
