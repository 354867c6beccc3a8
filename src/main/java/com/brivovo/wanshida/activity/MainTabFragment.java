/*
 * Main screen with five bottom tabs (menu, gift, product, myself, more) whose pages are fragments
 * placed in R.id.realtabcontent. onCreate registers a broadcast receiver for login and
 * registration actions and builds the tab indicators. It then sets up the TabHost, installs
 * MainTabChangeListener and opens tab 2, the product page. The show methods only queue a replace
 * or attach on the shared transaction field, so a caller must begin that transaction before them
 * and commit it afterwards, as resetToProductTab does. The fragment fields are assigned only
 * through the static setters, which together with the getters let outside classes drive this
 * state.
 */
package com.brivovo.wanshida.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.ApplicationManager;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.DialogFactoryImpl;
import unnamed.MainTabBroadcastReceiver;
import unnamed.MainTabChangeListener;
import unnamed.MainTabExitCallback;
import unnamed.ShopDatabaseHelper;
import unnamed.TabViewFactory;

/**
 * 主界面：底部标签导航
 */
public class MainTabFragment extends BaseActivity{

    private final String tag = MainTabFragment.class.getSimpleName();

    RelativeLayout menuIndicator;//底部菜单指示器
    RelativeLayout giftIndicator;//底部礼品兑换指示器
    RelativeLayout productIndicator;//底部产品指示器
    RelativeLayout myselfIndicator;//底部我的指示器
    RelativeLayout moreIndicator;//底部更多指示器

    public FragmentManager fragmentManager = getSupportFragmentManager();//碎片管理者
    //下面主要是各个界面的对应的碎片对象
    private MenuFragment menuFragment;
    /**
     * Starts at 2, the product tab, matching the tab selected in onCreate; changed only through
     * setCurrentTab.
     */
    private int currentTab= 2;
    private GiftFragment giftFragment;
    private ProductFragment productFragment;
    private MyselfFragment myselfFragment;
    private MoreFragment moreFragment;
    /**
     * Shared by all show methods; it holds whichever transaction was last begun, and each show
     * call only adds an operation to it.
     */
    public FragmentTransaction transaction;//碎片事务
    private TabHost tabHost;//标签管理
    private TabWidget tabWidget;//标签

    private Activity activity;//Activity
    private BroadcastReceiver receiver;//广播接收者

    /**
     * 重置产品页面
     */
    private void resetToProductTab() {
        // One transaction holds both the removal and the replacement, so the product page is
        // swapped in a single commit.
        transaction = fragmentManager.beginTransaction();
        if (productFragment != null) {
            transaction.remove(productFragment);
        }
        // Clearing the field sends showProductFragment down its replace branch, which adds a fresh
        // ProductFragment tagged "product".
        productFragment = null;
        showProductFragment();
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, where commit would throw.
        transaction.commitAllowingStateLoss();
        tabHost.setCurrentTab(2);
    }

    /**
     * 菜单页面
     */
    public void showMenuFragment() {
        // With no stored fragment, a new one replaces the container content under the tag "menu";
        // otherwise the stored one is attached again. The new instance is not kept in
        // menuFragment, which stays null until setMenuFragment is called. The other four show
        // methods follow the same pattern with their own tags.
        if (menuFragment == null) {
            MenuFragment fragment = new MenuFragment();
            transaction.replace(R.id.realtabcontent, fragment, "menu");
        } else {
            transaction.attach(menuFragment);
        }
    }

    /**
     * 确认退出
     * @param context the context
     */
    public void confirmExit(Context context) {
        // The prompt is built on this activity; what happens on confirmation is left to
        // MainTabExitCallback.
        DialogFactoryImpl factory = new DialogFactoryImpl();
        factory.createDialog(MainTabFragment.this, "确定要退出吗？",
                new MainTabExitCallback(this)).show();
    }

    /**
     * 礼品兑换页面
     */
    public void showGiftFragment() {
        if (giftFragment == null) {
            GiftFragment fragment = new GiftFragment();
            transaction.replace(R.id.realtabcontent, fragment, "gift");
        } else {
            transaction.attach(giftFragment);
        }
    }

    /**
     * 产品页面
     */
    public void showProductFragment() {
        if (productFragment == null) {
            ProductFragment fragment = new ProductFragment();
            transaction.replace(R.id.realtabcontent, fragment, "product");
        } else {
            transaction.attach(productFragment);
        }
    }

    /**
     * 我的页面
     */
    public void showMyselfFragment() {
        if (myselfFragment == null) {
            MyselfFragment fragment = new MyselfFragment();
            transaction.replace(R.id.realtabcontent, fragment, "myself");
        } else {
            transaction.attach(myselfFragment);
        }
    }
    /**
     * 更多页面
     */
    public void showMoreFragment() {
        if (moreFragment == null) {
            MoreFragment fragment = new MoreFragment();
            transaction.replace(R.id.realtabcontent, fragment, "more");
        } else {
            transaction.attach(moreFragment);
        }
    }

    /**
     * 初始化导航菜单
     */
    public void initTabIndicators(){
        this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
        this.tabWidget = (TabWidget)findViewById(android.R.id.tabs);
        // The TabWidget used as inflate parent is child 1 of the TabHost's first LinearLayout, so
        // the layout must keep that nesting.
        LinearLayout layout = (LinearLayout) tabHost.getChildAt(0);
        TabWidget tabWidget = (TabWidget) layout.getChildAt(1);
        // Inflating with a parent but attachToRoot false gives the indicator layout params from
        // the TabWidget without adding it. In tab_indicator, child 0 is the icon and child 1 the
        // title.
        this.menuIndicator = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabWidget,false);
        TextView titleText = (TextView)menuIndicator.getChildAt(1);
        ImageView iconImg = (ImageView)menuIndicator.getChildAt(0);
        iconImg.setBackgroundResource(R.drawable.xml_page1);
        // Uses the activity field, so onCreate must assign it before calling this method.
        titleText.setText(activity.getString(R.string.main_tabbar_menu));

        this.giftIndicator = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabWidget,false);
        titleText = (TextView)giftIndicator.getChildAt(1);
        iconImg = (ImageView)giftIndicator.getChildAt(0);
        iconImg.setBackgroundResource(R.drawable.xml_page2);
        titleText.setText(activity.getString(R.string.main_tabbar_gift));

        this.productIndicator = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabWidget,false);
        titleText = (TextView)productIndicator.getChildAt(1);
        iconImg = (ImageView)productIndicator.getChildAt(0);
        iconImg.setBackgroundResource(R.drawable.xml_page3);
        titleText.setText(activity.getString(R.string.main_tabbar_index));

        this.myselfIndicator = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabWidget,false);
        titleText = (TextView)myselfIndicator.getChildAt(1);
        iconImg = (ImageView)myselfIndicator.getChildAt(0);
        iconImg.setBackgroundResource(R.drawable.xml_page4);
        titleText.setText(activity.getString(R.string.main_tabbar_user));

        this.moreIndicator = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabWidget,false);
        titleText = (TextView)moreIndicator.getChildAt(1);
        iconImg = (ImageView)moreIndicator.getChildAt(0);
        iconImg.setBackgroundResource(R.drawable.xml_page5);
        titleText.setText(activity.getString(R.string.main_tabbar_more));
    }

    /**
     * 添加导航菜单的标签
     */
    public void addTabs() {
        // Tabs are added in the order menu, gift, product, myself, more, giving them indices 0 to
        // 4, so index 2 is the product page. Each tab gets its content from a TabViewFactory,
        // while the fragments go into realtabcontent.
        TabHost.TabSpec tspec = tabHost.newTabSpec("menu");
        tspec.setIndicator(menuIndicator);
        tspec.setContent(new TabViewFactory(getBaseContext()));
        tabHost.addTab(tspec);

        tspec = tabHost.newTabSpec("gift");
        tspec.setIndicator(giftIndicator);
        tspec.setContent(new TabViewFactory(getBaseContext()));
        tabHost.addTab(tspec);

        tspec = tabHost.newTabSpec("product");
        tspec.setIndicator(productIndicator);
        tspec.setContent(new TabViewFactory(getBaseContext()));
        tabHost.addTab(tspec);

        tspec = tabHost.newTabSpec("myself");
        tspec.setIndicator(myselfIndicator);
        tspec.setContent(new TabViewFactory(getBaseContext()));
        tabHost.addTab(tspec);

        tspec = tabHost.newTabSpec("more");
        tspec.setIndicator(moreIndicator);
        tspec.setContent(new TabViewFactory(getBaseContext()));
        tabHost.addTab(tspec);
    }

    /**
     * 保存用户登录状态（用户信息）
     */
    public void saveLoginState() {
        // Writes to the "user_info_sp" preferences: hasLogin is always written, but userid only
        // for a logged-in user. A logged-out save therefore leaves any older userid in place.
        SharedPreferences.Editor editor = getSharedPreferences("user_info_sp", Context.MODE_APPEND).edit();
        if (AppUtils.currentUser != null) {
            DebugLog.logVerbose(tag, "用户是登录状态，存储用户信息...");
            editor.putBoolean("hasLogin", true);
            editor.putString("userid", AppUtils.currentUser.getUserId());
            ShopDatabaseHelper userStore = new ShopDatabaseHelper(this);
            userStore.saveUserInfo();
            // Basic user info is saved for every logged-in user; QQ and Sina data only for
            // accounts bound to those services.
            if (AppUtils.currentUser.isBindQq()) {
                userStore.saveQqWeiboInfo();
            }
            if (AppUtils.currentUser.isBindSina()) {
                userStore.saveSinaWeiboInfo();
            }
        } else {
            DebugLog.logVerbose(tag, "用户是注销状态...");
            editor.putBoolean("hasLogin", false);
        }
        // commit writes synchronously, so the state is stored when this method returns.
        editor.commit();
    }

    /**
     * 加载MainTabFragment
     */
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        DebugLog.logVerbose(tag, "MainTabFragment onCreate");
        setContentView(R.layout.maintab_fragment);//设置视图
        activity = MainTabFragment.this;//赋值Activity
        ApplicationManager.getInstance().addActivity(activity);

        // Listens for six actions from the login, registration and points detail screens,
        // including "fromLoginActivityBack" sent by LoginActivity; the receiver is unregistered in
        // onDestroy.
        receiver = new MainTabBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("fromLoginActivityLogin");
        filter.addAction("fromLoginActivityBack");
        filter.addAction("fromRegistBindPhone");
        filter.addAction("fromRegistBindFinish");
        filter.addAction("fromRegistNotBindPhone");
        filter.addAction("fromIntegralDetail");
            
        registerReceiver(receiver, filter);
        fragmentManager = getSupportFragmentManager();
        // Order matters here. The indicators read the activity field set above. setup must run
        // before tabs are added to a TabHost found by id. The listener is installed before addTabs
        // and setCurrentTab(2), so it is in place when those select tabs.
        initTabIndicators();
        tabHost.setup();
        MainTabChangeListener listener = new MainTabChangeListener(this);
        tabHost.setOnTabChangedListener(listener);
        addTabs();
        tabHost.setCurrentTab(2);
        DebugLog.printDebug("tabHost:"+tabHost);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        DebugLog.logVerbose(tag, tag + " onDestory");
    }

    /* 响应后退键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back never closes the screen directly; it opens the exit confirmation instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.confirmExit(this);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DebugLog.logVerbose(tag, "on new intent");
        // Only a tab_index of 0 together with fresh=true rebuilds the product page and selects tab
        // 2. Any other combination, or missing extras (read as -1 and false), changes nothing
        // here.
        int tabIndex = intent.getIntExtra("tab_index", -1);
        boolean refresh = intent.getBooleanExtra("fresh", false);
        if (tabIndex == 0 && refresh) {
            resetToProductTab();
        }

        super.onNewIntent(intent);
    }

	//GET

	public static String getTag(MainTabFragment fragment) {
		return fragment.tag;
	}

	public static Activity getActivity(MainTabFragment fragment) {
		return fragment.activity;
	}

	public static MenuFragment getMenuFragment(MainTabFragment fragment) {
		return fragment.menuFragment;
	}

	public static GiftFragment getGiftFragment(MainTabFragment fragment) {
		return fragment.giftFragment;
	}

	public static ProductFragment getProductFragment(MainTabFragment fragment) {
		return fragment.productFragment;
	}

	public static MyselfFragment getMyselfFragment(MainTabFragment fragment) {
		return fragment.myselfFragment;
	}

	public static MoreFragment getMoreFragment(MainTabFragment fragment) {
		return fragment.moreFragment;
	}

	public static int getCurrentTab(MainTabFragment fragment) {
		return fragment.currentTab;
	}

	public static TabHost getTabHost(MainTabFragment fragment) {
		return fragment.tabHost;
	}

	public static BroadcastReceiver getReceiver(MainTabFragment fragment) {
		return fragment.receiver;
	}

	//SET

	public static int setCurrentTab(MainTabFragment fragment, int currentTab) {
		fragment.currentTab = currentTab;
		return fragment.currentTab;
	}

	/**
	 * Each static setter stores its value in the given activity and returns what it stored.
	 */
	public static GiftFragment setGiftFragment(MainTabFragment fragment, GiftFragment giftFragment) {
		fragment.giftFragment = giftFragment;
		return fragment.giftFragment;
	}

	public static MenuFragment setMenuFragment(MainTabFragment fragment, MenuFragment menuFragment) {
		fragment.menuFragment = menuFragment;
		return fragment.menuFragment;
	}

	public static MoreFragment setMoreFragment(MainTabFragment fragment, MoreFragment moreFragment) {
		fragment.moreFragment = moreFragment;
		return fragment.moreFragment;
	}

	public static MyselfFragment setMyselfFragment(MainTabFragment fragment, MyselfFragment myselfFragment) {
		fragment.myselfFragment = myselfFragment;
		return fragment.myselfFragment;
	}

	public static ProductFragment setProductFragment(MainTabFragment fragment, ProductFragment productFragment) {
		fragment.productFragment = productFragment;
		return fragment.productFragment;
	}
}
