/*
 * Builds the main menu, a grid of tiles plus a call-us row, and sets one shared MenuClickListener
 * on each of them. onCreateView inflates the layout. onActivityCreated then registers the host
 * activity with ApplicationManager, finds the tiles through that activity, sizes them from the
 * screen width and binds the clicks. A badge on the push-message tile shows how many
 * ShareLists.completedItems have sort order 0. That count is taken once at activity creation and
 * again on each resume. Static accessors expose the host, the tiles, the phone view and a stored
 * intent to code outside the class.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.custom.BaseFragment;
import com.brivovo.wanshida.tools.BadgeView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.ShareLists;
import unnamed.MenuClickListener;
import unnamed.ArticleInfo;

/**
 * @功能概要: 菜单界面
 */
public class MenuFragment extends BaseFragment {

	// 日志标志
	private final String TAG = MenuFragment.class.getSimpleName();
	
	// 宿主Activity
	private BaseActivity activity;
	
	// 当前请求的意图
	private Intent intent;
	
	// 标题控件
	private TextView titleView;
	
	// 呼叫我们控件
	private LinearLayout callMeLayout;
	
	// 点餐
	private LinearLayout orderDinnerLayout;
	
	// 购物车
	private LinearLayout shopCartLayout;
	
	// 我的收藏布局
	private LinearLayout collectLayout;
	
	// 推送信息布局
	private LinearLayout pushMessageLayout;
	
	// 优惠信息布局
	private LinearLayout privilegeLayout;
	
	// 顾客反馈布局
	private LinearLayout suggestionLayout;
	
	// 会员卡布局
	private LinearLayout membershipLayout;
	
	// 商家信息布局
	private LinearLayout merchantInfoLayout;
	
	// 分店信息布局
	private LinearLayout filialeInfoLayout;
	
	// 客服400电话
	private TextView shopPhoneView;
	
	// 推送信息数目的标志图助控件
    private BadgeView badgeView;

    /**
     * 
     * @Title: onActivityCreated 
     * @param savedInstanceState 
     * @return void 
     */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DebugLog.logVerbose(TAG, "MenuFragment onActivityCreated!");

		// The cast requires the host to extend BaseActivity. The same reference serves for view
		// lookup, the badge and getHostActivity.
		this.activity = (BaseActivity) this.getActivity();
		
		ApplicationManager appManager = ApplicationManager.getInstance();
		// Registers the host activity with the application-wide manager each time this fragment's
		// activity is created.
		appManager.addActivity(activity);

		// 界面元素初始化
		initViews();

		// 页面绑定事件
		bindClicks();
		// Counts the items whose sort order is 0. For example, three items with orders 0, 1 and 0
		// give a badge reading 2. When the count is 0 no badge is made here, and onResume later
		// creates one and hides it.
		int count = 0;
		List completedItems = ShareLists.completedItems;
		for (int i = 0; i < completedItems.size(); i++) {
			ArticleInfo message = (ArticleInfo) completedItems.get(i);
			if (message.getSortOrder() == 0) {
				count++;
			}
		}

		if (count > 0) {
			badgeView = new BadgeView(activity, pushMessageLayout);
			badgeView.setText("" + count);
			badgeView.show();
		}
	}
	
	/**
	 * 
	 * @Title: onCreate 
	 * @Description: onCreate 
	 * @param savedInstanceState 
	 * @return void 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 
	 * @Title: onCreateView 
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return View 
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.menu_fragment, container, false);
	}

	/**
	 * 
	 * @Title: onResume 
	 * @Description: onResume 
	 * @return void 
	 */
	@Override
	public void onResume() {
		// The count is recomputed on every resume, so the badge follows changes to
		// ShareLists.completedItems made while this screen was hidden.
		int count = 0;
		List completedItems = ShareLists.completedItems;
		for (int i = 0; i < completedItems.size(); i++) {
			ArticleInfo message = (ArticleInfo) completedItems.get(i);
			if (message.getSortOrder() == 0) {
				count++;
			}
		}

		// Created lazily, so onResume works whether or not onActivityCreated already made a badge.
		// A zero count hides the badge instead of leaving an old number showing.
		if (badgeView == null) {
			badgeView = new BadgeView(activity, pushMessageLayout);
		}
		if (count > 0) {
			badgeView.setText("" + count);
			badgeView.show();
		} else {
			badgeView.hide();
		}
		super.onResume();
	}
	
	/**
	 * 
	 * @Title: initViews 
	 * @Description: 界面元素绑定
	 * @return void 
	 */
	private void initViews() {
		
		//标题
		titleView = (TextView) activity.findViewById(R.id.menu_title_tv);
		// Views are found through the host activity; this works because onActivityCreated runs
		// after onCreateView has supplied this fragment's layout.
		titleView.setText(this.getString(R.string.menu_fragment_title));
		// 呼叫我们
		callMeLayout = (LinearLayout) activity.findViewById(R.id.menu_call_me_ll);
		// 点餐
		orderDinnerLayout=(LinearLayout) activity.findViewById(R.id.menu_orderdinner_ll);
		// 购物车
		shopCartLayout = (LinearLayout) activity.findViewById(R.id.menu_shopcart_ll);
		// 我的收藏
		collectLayout = (LinearLayout) activity.findViewById(R.id.menu_collect_ll);
		// 推送信息
		pushMessageLayout = (LinearLayout) activity.findViewById(R.id.menu_pushmessage_ll);
		// 优惠信息
		privilegeLayout = (LinearLayout) activity.findViewById(R.id.menu_privilege_ll);
		// 顾客反馈
		suggestionLayout = (LinearLayout) activity.findViewById(R.id.menu_suggestion_ll);
		// 会员卡
		membershipLayout = (LinearLayout) activity.findViewById(R.id.menu_membershipcard_ll);
		// 商家信息
		merchantInfoLayout = (LinearLayout) activity.findViewById(R.id.menu_mechantinfo_ll);
		// 分店信息
		filialeInfoLayout = (LinearLayout) activity.findViewById(R.id.menu_filialeinfo_ll);
		//动态设置各个方块的大小
		int oneWidth = 0,oneHeight = 0;
		int twoWidht = 0,twoHeight = 0;
		// When AppUtils.screenWidth is 0, the sizes from the layout XML are kept.
		if(AppUtils.screenWidth != 0){
			//一行三列的情况
			oneWidth = (int) (AppUtils.screenWidth * 0.3);
			// Tiles are squares 30% of the screen width, and the call-us row is 90% wide by 15%
			// tall. On a 720-pixel-wide screen that gives 216 by 216 per tile and 648 by 108 for
			// the row, with each value truncated to int.
			oneHeight = (int) (AppUtils.screenWidth * 0.3);
			// LayoutParams takes width first, so height and width appear swapped here, but both
			// values are equal.
			LinearLayout.LayoutParams threeParams = new LinearLayout.LayoutParams(oneHeight, oneWidth); 
			//一行一列的情况下
			twoWidht = (int) (AppUtils.screenWidth * 0.9);
			twoHeight = (int) (AppUtils.screenWidth * 0.15);
			LinearLayout.LayoutParams twoParams = new LinearLayout.LayoutParams(twoWidht, twoHeight);
			//设置各个方块的大小
			callMeLayout.setLayoutParams(twoParams);
			
			// This one LayoutParams object is shared by all nine tiles.
			orderDinnerLayout.setLayoutParams(threeParams);
			shopCartLayout.setLayoutParams(threeParams);
			collectLayout.setLayoutParams(threeParams);
			pushMessageLayout.setLayoutParams(threeParams);
			privilegeLayout.setLayoutParams(threeParams);
			suggestionLayout.setLayoutParams(threeParams);
			membershipLayout.setLayoutParams(threeParams);
			merchantInfoLayout.setLayoutParams(threeParams);
			filialeInfoLayout.setLayoutParams(threeParams);
		}
        
		// 服务电话
		shopPhoneView=(TextView) activity.findViewById(R.id.menu_shop400_phone);
		// When AppUtils.baseDir is empty, the call-us row is hidden rather than showing the label
		// alone.
		if(!TextUtils.isEmpty(AppUtils.baseDir)){
			// The text in AppUtils.baseDir is appended directly after the service-phone label.
			shopPhoneView.setText(activity.getString(R.string.menu_service_phone)+AppUtils.baseDir);
		}else{
			callMeLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 
	 * @Title: bindClicks 
	 * @return void 
	 */
	private void bindClicks() {

		// A single listener instance, given this fragment, is set on all ten clickable rows below.
		MenuClickListener menuClickListener=new MenuClickListener(this);
		
		//点餐
		orderDinnerLayout.setOnClickListener(menuClickListener);
		//购物车
		shopCartLayout.setOnClickListener(menuClickListener);
		//我的收藏
		collectLayout.setOnClickListener(menuClickListener);
		// 推送信息
		pushMessageLayout.setOnClickListener(menuClickListener);
		// 优惠信息
		privilegeLayout.setOnClickListener(menuClickListener);
		// 顾客反馈
		suggestionLayout.setOnClickListener(menuClickListener);
		// 会员卡
		membershipLayout.setOnClickListener(menuClickListener);
		// 商家信息
		merchantInfoLayout.setOnClickListener(menuClickListener);
		// 分店信息
		filialeInfoLayout.setOnClickListener(menuClickListener);
		// 呼叫我们
		callMeLayout.setOnClickListener(menuClickListener);
	}

	/**
	 * Static accessors return this fragment's fields to code outside the class; the layouts and
	 * phone view stay null until onActivityCreated has run initViews.
	 */
	public static LinearLayout getOrderDinnerLayout(MenuFragment fragment) {
		return fragment.orderDinnerLayout;
	}

	public static BaseActivity getHostActivity(MenuFragment fragment) {
		return fragment.activity;
	}

	/**
	 * Stores the intent on the fragment and returns it; getCurrentIntent reads it back, and
	 * nothing else in this class sets it.
	 */
	public static Intent setIntent(MenuFragment fragment, Intent entryIntent) {
		fragment.intent = entryIntent;
		return fragment.intent;
	}

	public static Intent getCurrentIntent(MenuFragment fragment) {
		return fragment.intent;
	}

	public static LinearLayout getShopCartLayout(MenuFragment fragment) {
		return fragment.shopCartLayout;
	}

	public static LinearLayout getCollectLayout(MenuFragment fragment) {
		return fragment.collectLayout;
	}

	public static LinearLayout getPushMessageLayout(MenuFragment fragment) {
		return fragment.pushMessageLayout;
	}

	public static LinearLayout getPrivilegeLayout(MenuFragment fragment) {
		return fragment.privilegeLayout;
	}

	public static LinearLayout getSuggestionLayout(MenuFragment fragment) {
		return fragment.suggestionLayout;
	}

	public static LinearLayout getMembershipLayout(MenuFragment fragment) {
		return fragment.membershipLayout;
	}

	public static LinearLayout getMerchantInfoLayout(MenuFragment fragment) {
		return fragment.merchantInfoLayout;
	}

	public static LinearLayout getFilialeInfoLayout(MenuFragment fragment) {
		return fragment.filialeInfoLayout;
	}

	public static LinearLayout getCallMeLayout(MenuFragment fragment) {
		return fragment.callMeLayout;
	}

	public static TextView getShopPhoneView(MenuFragment fragment) {
		return fragment.shopPhoneView;
	}
}
