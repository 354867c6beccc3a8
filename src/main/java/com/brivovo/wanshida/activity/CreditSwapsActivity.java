/*
 * Screen for swapping credits (积分) and Woo points (哇点) in either direction. onCreate finds the
 * views, checks whether a Woo account is bound and sets up the top bar. Only when the network is
 * available does it attach the two convert listeners and run CreditInfoTask; otherwise it only
 * shows a toast, and the convert buttons do nothing. Text watchers, click listeners and the info
 * task live in separate classes and work on this screen's state through the static getters and
 * setters. onResume repeats the binding check, so the bind prompt is updated when the user comes
 * back from binding.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.BindWooAccountClickListener;
import unnamed.CreditInfoTask;
import unnamed.CreditSwapsCloseListener;
import unnamed.CreditTextWatcher;
import unnamed.ExchangeCreditClickListener;
import unnamed.ExchangePointsClickListener;
import unnamed.NetworkUtils;
import unnamed.PointsTextWatcher;
import unnamed.PreferenceHelper;
import unnamed.TaskRecord;
import unnamed.UserAccount;
import unnamed.WebViewStartListener;

public class CreditSwapsActivity extends BaseActivity {
    /**
     * Holds this activity once onCreate has run. It is the context passed to the toast, preference
     * and network helpers.
     */
    private CreditSwapsActivity instance;
    private RelativeLayout rootLayout;
    private ScrollView rootScroll;
    private TextView titleView = null;
    private Button backButton;
    private TextView wooNumOneView;
    private TextView wooNumTwoView;
    private TextView creditNumOneView;
    private TextView creditNumTwoView;
    private EditText useManyInput;
    private EditText useMuchInput;
    private TextView detailView;
    private Button convertOneButton;
    private Button convertTwoButton;
    /**
     * The input values and texts below are not read or written directly in this file. The watchers
     * and listeners handle them through the static accessors.
     */
    private String useManyValue;
    private String useMuchValue;
    private String lastUseMany;
    private String lastUseMuch;
    private String lastQuery;
    private CharSequence useManyText;
    private CharSequence useMuchText;
    /**
     * Copied from AppUtils.currentUser on each binding check, so it can be null.
     */
    private UserAccount userInfo;
    /**
     * Follows whether the Woo user name is non-empty, not isBindWoo().
     */
    private boolean isBound = false;
    private TextView bindView;
    private LinearLayout bindLayout;

    private TextView rateNoticeView;
    /**
     * Not set in this file; it is reached only through setCreditAccount and getCreditAccount.
     */
    private TaskRecord creditAccount;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_swaps);
        instance = this;
        
        // initViews must run first: checkWooBinding uses bindLayout and initConvertButtons uses the
        // convert buttons.
        initViews();
        checkWooBinding();
        initTopBar();
        
        // Without network, initConvertButtons is skipped, so the convert buttons never get click
        // listeners on this screen.
        if (NetworkUtils.isNetworkAvailable(instance)) {
            initConvertButtons();
            new CreditInfoTask(this).execute();
        } else {
            AppUtils.showToast(instance, "无网络，请检查设备网络状况");
        }
    }

    private void initViews() {
        // Runs first in initViews, so detailView is wired before the other views are looked up.
        bindDetailView();
        rootScroll = (ScrollView) findViewById(R.id.credit_swaps_root_sv);
        rootLayout = (RelativeLayout) findViewById(R.id.credit_swaps_root_rl);
        creditNumOneView = (TextView) findViewById(R.id.tv_creadit_swaps_creadit_num1);
        creditNumTwoView = (TextView) findViewById(R.id.tv_creadit_swaps_creadit_2num);
        wooNumOneView = (TextView) findViewById(R.id.tv_creadit_swaps_woo_num1);
        wooNumTwoView = (TextView) findViewById(R.id.tv_creadit_swaps_woo_1num);
        //添加绑定哇点跳转到绑定页面
        bindLayout = (LinearLayout) findViewById(R.id.creadit_swaps_bind_ll);
        bindView = (TextView)findViewById(R.id.tv_creadit_swaps_bind2);
        bindView.setOnClickListener(new BindWooAccountClickListener(this));
        rateNoticeView = (TextView) findViewById(R.id.integral_exchange_notice_rate_tv);
        // Both rates come from stored preferences. The notice is made visible only when both are
        // positive: for example, 100 and 1 produce "每100积分兑换 1个哇点".
        int creditExchangeIntegral = PreferenceHelper.getCredits(instance);
        int creditExchangePoint = PreferenceHelper.getWoo(instance);
        if(creditExchangeIntegral > 0 && creditExchangePoint > 0) {
        	rateNoticeView.setText("说明：\n积分互换规则为每" + creditExchangeIntegral + "积分兑换 " + creditExchangePoint + "个哇点。哇点兑换积分需额外扣除10%兑换手续费用。");
        	rateNoticeView.setVisibility(View.VISIBLE);
        }
        convertOneButton = (Button) findViewById(R.id.btn_creadit_swaps_convert1);
        convertTwoButton = (Button) findViewById(R.id.btn_creadit_swaps_convert2);

        useManyInput = (EditText) findViewById(R.id.et_creadit_swaps_use_many);
        useMuchInput = (EditText) findViewById(R.id.et_creadit_swaps_use_much);
        // Each input gets its own watcher; the credit input and the points input are handled by
        // different classes.
        useManyInput.addTextChangedListener(new CreditTextWatcher(this));
        useMuchInput.addTextChangedListener(new PointsTextWatcher(this));
    }

    /*
	 * 判断用户是否绑定哇点账号,显示/隐藏绑定控件
	 */
	private void checkWooBinding(){
		// The first check only decides whether the toast appears. The second check sets the final
		// bindLayout visibility and isBound from whether the Woo user name is non-empty.
		userInfo = AppUtils.currentUser;
		if (userInfo != null && userInfo.isBindWoo()) {
			bindLayout.setVisibility(View.GONE);
		} else {
			AppUtils.showToast(instance, "您尚未绑定哇点账号，请先绑定哇点账号");
		}
		if(userInfo != null && userInfo.getWooUserName() != null && !"".equals(userInfo.getWooUserName())){//判断哇点账号是否为空
			//绑定了哇点账号后隐藏提示绑定
			bindLayout.setVisibility(View.GONE);
			isBound = true;
		}else{
			//尚未绑定哇点账号显示提示绑定
			bindLayout.setVisibility(View.VISIBLE);
			isBound = false;
		}
	}

    private void initConvertButtons() {
        // Convert button 1 is tied to the credit exchange listener and button 2 to the points
        // exchange listener.
        convertOneButton.setOnClickListener(new ExchangeCreditClickListener(this));
        convertTwoButton.setOnClickListener(new ExchangePointsClickListener(this));
    }

    private void bindDetailView() {
        detailView = (TextView) findViewById(R.id.tv_creadit_swaps_detail);
        detailView.setOnClickListener(new WebViewStartListener(this));
    }

    private void initTopBar() {
        titleView = (TextView) findViewById(R.id.topbar_title_tv);
        titleView.setText(getString(R.string.integral_exchange));
        backButton = (Button) findViewById(R.id.topbar_left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CreditSwapsCloseListener(this));
    }

    /**
     * Returns the instance field, which is the activity itself once onCreate has run and null
     * before that.
     */
    public static CreditSwapsActivity getSelf(CreditSwapsActivity activity) {
        return activity.instance;
    }

    public static TextView getWooNumOneView(CreditSwapsActivity activity) {
        return activity.wooNumOneView;
    }

    public static TextView getWooNumTwoView(CreditSwapsActivity activity) {
        return activity.wooNumTwoView;
    }

    public static TextView getCreditNumOneView(CreditSwapsActivity activity) {
        return activity.creditNumOneView;
    }

    public static TextView getCreditNumTwoView(CreditSwapsActivity activity) {
        return activity.creditNumTwoView;
    }

    public static EditText getUseManyInput(CreditSwapsActivity activity) {
        return activity.useManyInput;
    }

    public static EditText getUseMuchInput(CreditSwapsActivity activity) {
        return activity.useMuchInput;
    }

    public static String getUseManyValue(CreditSwapsActivity activity) {
        return activity.useManyValue;
    }

    public static String getUseMuchValue(CreditSwapsActivity activity) {
        return activity.useMuchValue;
    }

    public static String setUseManyValue(CreditSwapsActivity activity, String str) {
        return activity.useManyValue = str;
    }

    public static String setUseMuchValue(CreditSwapsActivity activity, String str) {
        return activity.useMuchValue = str;
    }

    public static String setLastUseMany(CreditSwapsActivity activity, String str) {
        return activity.lastUseMany = str;
    }

    public static String setLastUseMuch(CreditSwapsActivity activity, String str) {
        return activity.lastUseMuch = str;
    }

    public static String setLastQuery(CreditSwapsActivity activity, String str) {
        return activity.lastQuery = str;
    }

    public static String getLastUseMany(CreditSwapsActivity activity) {
        return activity.lastUseMany;
    }

    public static String getLastUseMuch(CreditSwapsActivity activity) {
        return activity.lastUseMuch;
    }

    public static String getLastQuery(CreditSwapsActivity activity) {
        return activity.lastQuery;
    }

    public static TaskRecord setCreditAccount(CreditSwapsActivity activity, TaskRecord account) {
        return activity.creditAccount = account;
    }

    public static TaskRecord getCreditAccount(CreditSwapsActivity activity) {
        return activity.creditAccount;
    }

    public static CharSequence setUseManyText(CreditSwapsActivity activity, CharSequence text) {
        return activity.useManyText = text;
    }

    public static CharSequence setUseMuchText(CreditSwapsActivity activity, CharSequence text) {
        return activity.useMuchText = text;
    }

    public static CharSequence getUseManyText(CreditSwapsActivity activity) {
        return activity.useManyText;
    }

    public static CharSequence getUseMuchText(CreditSwapsActivity activity) {
        return activity.useMuchText;
    }

    public static UserAccount getUserInfo(CreditSwapsActivity activity) {
        return activity.userInfo;
    }

    /**
     * Reflects the most recent checkWooBinding call, from onCreate or onResume.
     */
    public static boolean isBound(CreditSwapsActivity activity) {
        return activity.isBound;
    }

    @Override
    protected void onResume() {
    	// onResume also runs right after onCreate, so on first start the binding check, and
    	// possibly its toast, happens twice.
    	super.onResume();
    	//判断用户绑定哇点账号后显示/隐藏绑定图标
    	checkWooBinding();
    }
}
