/*
 * Shows one reservation's details and lets the user cancel it or reach the shop. onCreate sets the
 * layout, stores the static instance and runs initViews, which wires the listeners, reads the
 * "reserve_id" intent extra and calls loadDetail. loadDetail requests the "reserveDetail" shop
 * URL, and ReservationDataCallback receives the response. The static ...For and get... helpers
 * take the activity as a parameter so that the listener and callback classes built with this
 * activity can reach its private members, such as bindDetail, cancelReservation, wholeView and
 * shopPhone.
 */
package com.brivovo.wanshida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.ReservationCancelListener;
import unnamed.CallShopListener;
import unnamed.ReservationActionListener;
import unnamed.ReservationDataCallback;
import unnamed.DetailCancelAction;
import unnamed.CancelReservationResponse;
import unnamed.DialogFactoryImpl;
import unnamed.HttpRequester;
import unnamed.NetworkUtils;
import unnamed.ErrorLayoutBuilder;
import unnamed.AppUtils;
import unnamed.ReservationDetail;
import unnamed.UrlBuilder;

/**
 * 预约单详情页面
 * 
 */
public class ReservationDetailActivity extends BaseActivity {

    /** CLASSNAME */
    private static final String TAG = ReservationDetailActivity.class.getSimpleName();
    /** 实例 */
    public static ReservationDetailActivity instance;

    // 界面展示控件
    private ViewGroup wholeView;
    private TextView titleView;
    private Button leftButton;
    private TextView stateView;
    private TextView timeView;
    private TextView branchView;
    private TextView personCountView;
    private TextView personNameView;
    private TextView personPhoneView;
    private TextView remarkView;
    private TextView shopReplyView;
    private TextView shopPhoneView;
    private TextView addressView;
    private ImageView callView;
    private Button okButton;

    // 预约单id
    private String reserveId;
    // 商家电话
    private String shopPhone;

    /**
     * Looks up every view, so it must run after setContentView, and then starts the first load.
     * The reservation id is only read here, after the listeners exist.
     */
    private void initViews() {

        titleView = (TextView) findViewById(R.id.topbar_title_tv);
        titleView.setText(getResources().getString(R.string.reservation_detail_title));

        leftButton = (Button) findViewById(R.id.topbar_left_btn);
        leftButton.setVisibility(View.VISIBLE);

        wholeView = (ViewGroup) findViewById(R.id.reserve_detail_wholeview);

        stateView = (TextView) findViewById(R.id.reservation_detial_state);// 预约单状态
        timeView = (TextView) findViewById(R.id.reservation_detail_time);// 预约时间
        branchView = (TextView) findViewById(R.id.reservation_detail_fili);// 分店
        personCountView = (TextView) findViewById(R.id.reservation_detail_person_count);// 用餐人数
        personNameView = (TextView) findViewById(R.id.reservation_detail_person_name);// 联系人
        personPhoneView = (TextView) findViewById(R.id.reservation_detail_person_phone);// 联系人手机
        remarkView = (TextView) findViewById(R.id.reservation_detail_remark);// 给分店的留言
        shopReplyView = (TextView) findViewById(R.id.reservation_detail_shop_reply);// 商家回复
        shopPhoneView = (TextView) findViewById(R.id.reservation_detail_shop_phone);// 商家电话
        addressView = (TextView) findViewById(R.id.reservation_detail_address);// 商家地址
        callView = (ImageView) findViewById(R.id.reservation_detail_call);

        okButton = (Button) findViewById(R.id.btn_reservation_detail_ok);// 取消预约

        // Back button in the top bar; the listener gets this activity and can use the static
        // helpers below.
        leftButton.setOnClickListener(new ReservationCancelListener(this));

        callView.setOnClickListener(new CallShopListener(this));

        okButton.setOnClickListener(new ReservationActionListener(this));

        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is passed as is into
        // both the detail and the cancel URLs.
        reserveId = intent.getStringExtra("reserve_id");

        loadDetail(reserveId);
    }

    /**
     * Builds the confirm dialog with DetailCancelAction as its confirm action; the dialog is bound
     * to this activity, not to the context argument.
     */
    private void showCancelConfirm(Context context) {
        new DialogFactoryImpl().createDialog(this,"确定要取消预约吗？",new DetailCancelAction(this)).show();
    }
	/**
	 * Static bridges such as this one let the listener classes call private methods on a given
	 * instance.
	 */
	public static void closeActivity(ReservationDetailActivity rdA) {
		rdA.finishScreen();
	}
	public static void showCancelConfirmFor(ReservationDetailActivity rdA,
			Context context) {
		rdA.showCancelConfirm(context);
	}
	public static void bindDetailFor(ReservationDetailActivity rdA,
			ReservationDetail detail) {
		rdA.bindDetail(detail);
	}
	/**
	 * Returns early when offline and sends no request. Otherwise it shows a progress indicator and
	 * sends an asynchronous request whose result arrives in ReservationDataCallback.
	 */
	private void loadDetail(String itemId) {
		if (!NetworkUtils.isConnected(this)) {
			// Clears the whole detail layout, so the field views no longer show once the error
			// layout takes their place.
			wholeView.removeAllViews();
			// instance is already set here because onCreate assigns it before initViews calls this
			// method.
			wholeView.addView(ErrorLayoutBuilder.buildErrorLayout(instance,
					0));
			return;
		}
		AppUtils.showProgress(this);
		HttpRequester httpHelper = new HttpRequester();
		String url = UrlBuilder.buildShopUrl("reserveDetail",
				"uid", AppUtils.currentUser.getUserId(),
				"reserveId", itemId);

		// The request carries uid and reserveId, and the callback gets this activity to bind the
		// parsed detail.
		httpHelper.request(url, new ReservationDataCallback(this));
	}
    private void setStateText(String state, TextView view) {
        // Integer.parseInt throws NumberFormatException when state is not numeric. Codes 1 to 5
        // map to labels, for example "2" gives 预约成功, and any other number leaves the view's text
        // unchanged.
        switch (Integer.parseInt(state)) {
            case 1:
                view.setText("等待确认");
                break;

            case 2:
                view.setText("预约成功");
                break;

            case 3:
                view.setText("已到店");
                break;

            case 4:
                view.setText("已过期");
                break;

            case 5:
                view.setText("已取消");
                break;

            default:
                break;
        }
    }

    /**
     * Fills every field from one detail object, and getState must not be null because equals is
     * called on it.
     */
    private void bindDetail(ReservationDetail detail) {

        // The cancel button is kept only for states "1" and "2". For example, "4" (expired) hides
        // it, and nothing here shows it again.
        if (!(detail.getState().equals("1") || detail.getState().equals("2"))) {
            okButton.setVisibility(View.GONE);
        }

        setStateText(detail.getState(), stateView);

        // For example, a date, then three spaces, the weekday name from AppUtils, three more
        // spaces and the time.
        timeView.setText(detail.getReserveDate() + "   "
                + AppUtils.weekdayName((detail.getWeekday())) + "   "
                + detail.getReserveTime());

        branchView.setText(detail.getShopName());

        personCountView.setText(detail.getPersonCount() + "人");
        personNameView.setText(detail.getName());
        personPhoneView.setText(detail.getPhone());
        remarkView.setText(detail.getRemark());

        shopReplyView.setText(detail.getShopReply());

        shopPhoneView.setText(detail.getShopPhone());

        addressView.setText(detail.getAddress());

        // Kept so that getShopPhone can return it; it stays null until bindDetail has run.
        shopPhone = detail.getShopPhone();
    }
    public static String getShopPhone(ReservationDetailActivity rdA){
    	return rdA.shopPhone;
    }
    /**
     * Sends the "cancelReserve" request with the same uid and reserveId as the detail load. When
     * offline it only shows a toast and sends nothing.
     */
    private void cancelReservation() {
        if (NetworkUtils.isConnected(instance)) {
            String url = UrlBuilder.buildShopUrl("cancelReserve",
                    "uid", AppUtils.currentUser.getUserId(),
                    "reserveId", reserveId);
            HttpRequester requester = new HttpRequester();
            // CancelReservationResponse handles the server's answer.
            requester.request(url, new CancelReservationResponse(this));

        } else
            AppUtils.showToast(instance, getString(R.string.no_network));

    }
    public static ViewGroup getWholeView(ReservationDetailActivity rdA){
    	return rdA.wholeView;
    }
    /**
     * Both the back key and the closeActivity bridge finish the screen through this method.
     */
    private void finishScreen() {
        ReservationDetailActivity.this.finish();
    }
	public static void cancelReservationFor(ReservationDetailActivity rdA) {
		rdA.cancelReservation();
	}
    // 初始化

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reservation_detail);
        // Must come before initViews, because loadDetail passes instance to the error layout.
        instance = this;
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after finishing, so super.onKeyDown only runs for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
