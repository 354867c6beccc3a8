/*
 * Order form for exchanging a gift. onCreate calls initViews, which reads the delivery mode and
 * gift details from the launching intent and shows them. It also prefills the phone number and
 * display name from AppUtils.currentUser. The delivery mode decides whether the address field is a
 * free-text EditText or a tappable branch TextView. showBranchDialog lists the branches held in
 * ShareLists.pendingItems, and showExchangeDialog builds a summary dialog from what is on the form
 * at that moment. Static methods taking the activity as an argument expose its views, fields and
 * both dialogs; selectedBranch starts at -1, and branches stays null until the branch dialog has
 * been opened.
 */
package com.brivovo.wanshida.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import java.util.List;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.DialogCancelClickListener;
import unnamed.DialogConfirmClickListener;
import unnamed.FilialeInfo;
import unnamed.GiftBookChoiceDialogListener;
import unnamed.GiftBookCloseListener;
import unnamed.GiftBookShopListener;
import unnamed.GiftBookSubmitClickListener;
import unnamed.ShareLists;
import unnamed.ShopDatabaseHelper;

/**
 * 
 * 礼品订购Activity
 * 
 * 
 */

public class GiftBookActivity extends BaseActivity{
	/**
	 * Title
	 */
	private TextView topbar_title_tv;
	/**
	 * 返回按钮
	 */
	private Button topbar_left_btn;
	/**
	 * 用户名
	 */
	private TextView gift_book_username;
	/**
	 * 确定按钮
	 */
	private Button gift_book_ok;
	/**
	 * 配送方式
	 */
	private TextView gift_book_sendtype;
	/**
	 *提示：接收人 
	 */
	private TextView gift_book_receive_person_tv;
	/**
	 *接收人
	 */
	private EditText gift_book_receive_person;
	/**
	 *提示：手机号码 
	 */
	private TextView gift_book_phonenum_tv;
	/**
	 *手机号码
	 */
	private EditText gift_book_phonenum;
	/**
	 *提示：配送地址/选择分店
	 */
	private TextView gift_book_fili_tv;
	/**
	 *配送地址 
	 */
	private EditText gift_book_fili_edittext;
	/**
	 *选择分店
	 */
	private TextView gift_book_fili_textview;
	/**
	 *提示：密码
	 */
	private TextView gift_book_password_tv;
	/**
	 *密码
	 */
	private EditText gift_book_password;
	/**
	 *备注信息
	 */
	private EditText gift_book_remark;
	/**
	 *礼物名称
	 */
	private TextView gift_book_giftname;
	/**
	 *礼物价格
	 */
	private TextView gift_book_giftprice;
	/**
	 *礼物个数
	 */
	private TextView gift_book_giftcount;
	/**
	 *总价
	 */
	private TextView gift_book_totalprice;
	/**
	 *界面的上下文
	 */
	private GiftBookActivity instance;

	/**
	 * The launching intent, captured in initViews; getIntent2 returns this same object.
	 */
	private Intent  intent;

	/**
	 *tag标签常量
	 */
	private final String TAG=GiftBookActivity.class.getSimpleName(); 

	/**
	 * Created at the start of initViews with this activity and exposed only through getDataHelper.
	 */
	private ShopDatabaseHelper dataHelper;

	/**
	 * 配送方式:商家配送
	 */
	private final int SEND_BY_MERCHANT=2;
	/**
	 * 配送方式:到店自提
	 */
	private final int PICKUP_IN_STORE=1;
	/**
	 * 配送方式代码
	 */
	private int sendTypeCode;
	/**
	 * 礼品ID
	 */
	private String giftId;

	/**
	 * Position in branches of the chosen branch; -1, set in initViews, means none chosen yet.
	 * Dialog items are built in list order, so a dialog position is also an index into branches.
	 */
	private int selectedBranch;

	/**
	 * Raw list assigned from ShareLists.pendingItems each time showBranchDialog runs; null before
	 * the first call, and replaced rather than merged on later calls.
	 */
	private List branches;

	/**
	 * Taken from the "giftType" intent extra; null if that extra is absent.
	 */
	private String giftType;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		super.setContentView(R.layout.gift_book);
		
		// instance is this same activity; getSelf hands it back.
		instance=GiftBookActivity.this;
		initViews();

	}

	private void initViews() {
		dataHelper = new ShopDatabaseHelper(this);
		topbar_title_tv = (TextView)super.findViewById(R.id.topbar_title_tv);
		gift_book_username = (TextView)super.findViewById(R.id.gift_book_username);
		gift_book_giftname = (TextView)super.findViewById(R.id.gift_book_giftname);
		gift_book_giftprice = (TextView)super.findViewById(R.id.gift_book_giftprice);
		gift_book_giftcount = (TextView)super.findViewById(R.id.gift_book_giftcount);
		gift_book_totalprice = (TextView)super.findViewById(R.id.gift_book_totalprice);
		gift_book_sendtype = (TextView)super.findViewById(R.id.gift_book_sendtype);
		gift_book_receive_person_tv = (TextView)super.findViewById(R.id.gift_book_receive_person_tv);
		gift_book_receive_person = (EditText)super.findViewById(R.id.gift_book_receive_person);
		gift_book_phonenum_tv = (TextView)super.findViewById(R.id.gift_book_phonenum_tv);
		gift_book_phonenum = (EditText)super.findViewById(R.id.gift_book_phonenum);
		// Prefills the phone field only when the current user's number is non-empty; otherwise the
		// field keeps whatever the layout gives it.
		if (!AppUtils.currentUser.getPhoneNumber().equals("")){
			gift_book_phonenum.setText(AppUtils.currentUser.getPhoneNumber()); 
		}
		gift_book_fili_tv = (TextView)super.findViewById(R.id.gift_book_fili_tv);
		gift_book_fili_edittext = (EditText)super.findViewById(R.id.gift_book_fili_edittext);
		gift_book_fili_textview = (TextView)super.findViewById(R.id.gift_book_fili_textview);
		gift_book_password_tv = (TextView)super.findViewById(R.id.gift_book_password_tv);
		gift_book_password = (EditText)super.findViewById(R.id.gift_book_password);
		gift_book_remark = (EditText)super.findViewById(R.id.gift_book_remark);
		gift_book_ok = (Button)super.findViewById(R.id.gift_book_ok);
		selectedBranch = -1;
		//获取intent信息
		intent = super.getIntent();
		String sendType = intent.getStringExtra("sendType");
		DebugLog.logVerbose(TAG, "sendType:"+sendType);
		gift_book_sendtype.setText(sendType);
		// Any sendType containing "商家配送" maps to SEND_BY_MERCHANT (2), and every other text maps
		// to PICKUP_IN_STORE (1). For example, "商家配送" gives 2 and shows the address EditText,
		// while "到店自提" gives 1 and shows the branch TextView.
		sendTypeCode=sendType.contains("商家配送")?SEND_BY_MERCHANT:PICKUP_IN_STORE;
		if(sendTypeCode==PICKUP_IN_STORE)
		{
			// INVISIBLE, unlike GONE, keeps the hidden view's space in the layout.
			gift_book_fili_edittext.setVisibility(View.INVISIBLE);
			gift_book_fili_textview.setVisibility(View.VISIBLE);
			gift_book_fili_tv.setText("选择分店*：");
		}
		else
		{
			gift_book_fili_edittext.setVisibility(View.VISIBLE);
			gift_book_fili_textview.setVisibility(View.INVISIBLE);
			gift_book_fili_tv.setText("配送地址*：");
		}
		
		giftId=intent.getStringExtra("giftID");
		giftType=intent.getStringExtra("giftType");
		gift_book_giftname.setText(intent.getStringExtra("giftName"));
		gift_book_giftprice.setText(intent.getStringExtra("giftIntegral"));
		gift_book_giftcount.setText(intent.getStringExtra("giftCount"));
		gift_book_totalprice.setText(intent.getStringExtra("totalPrice"));
		//设置当前用户
		gift_book_username.setText(TextUtils.isEmpty(AppUtils.currentUser.getUserNickName())?AppUtils.currentUser.getUserEmail():AppUtils.currentUser.getUserNickName());
        //Title设置
        topbar_title_tv.setText(getString(R.string.exchange_gift_title));
		//返回按钮设置
		topbar_left_btn = (Button)super.findViewById(R.id.topbar_left_btn);
		topbar_left_btn.setVisibility(View.VISIBLE);
		topbar_left_btn.setOnClickListener(new GiftBookCloseListener(this));
		//设置必填信息的颜色
		AppUtils.highlightText(gift_book_receive_person_tv,3,4);
		AppUtils.highlightText(gift_book_phonenum_tv,4,5);
		// The range 4 to 5 falls on the '*' at index 4 of both "选择分店*：" and "配送地址*：", the two
		// label texts set above, marking the field as required.
		AppUtils.highlightText(gift_book_fili_tv,4,5);
		AppUtils.highlightText(gift_book_password_tv,4,5);
		//分店弹出Dialog
		gift_book_fili_textview.setOnClickListener(new GiftBookShopListener(this));
		//确定事件
		gift_book_ok.setOnClickListener(new GiftBookSubmitClickListener(this));

	}
	/**
	 * 弹出分店选择对话框
	 */
	private void showBranchDialog()
	{
		// Read fresh on every call from the shared ShareLists.pendingItems. Every element must be
		// a FilialeInfo or the cast below fails, and an empty list gives a dialog with no items.
		branches = ShareLists.pendingItems;
		DebugLog.logVerbose(TAG, "size:"+branches.size());
		String[] branchNames = new String[branches.size()];
		//读取属性
		for(int i=0;i<branches.size();i++)
		{
			// Names are filled in list order, so the item at position i in the dialog is
			// branches.get(i).
			branchNames[i]=((FilialeInfo)branches.get(i)).getMName();
		}
		//创建对话框
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle("请选择分店");
		// The listener receives the same names array that supplies the dialog items.
		builder.setItems(branchNames, new GiftBookChoiceDialogListener(
				this,branchNames));
		builder.create();
		builder.show();
	}

	/**
	 * Static entry point to the private showBranchDialog, which re-reads the shared branch list
	 * each time.
	 */
	public static void openBranchDialog(GiftBookActivity context) {
		context.showBranchDialog();
	}

	public static EditText getReceivePersonEdit(GiftBookActivity context) {
		return context.gift_book_receive_person;
	}

	/**
	 * Stores the index as given and returns it unchanged.
	 */
	public static int setSelectedBranch(GiftBookActivity context,int selectedBranch) {
		context.selectedBranch=selectedBranch;
		return selectedBranch;
	}

	/**
	 * 弹出交易的对话框
	 */
	private void showExchangeDialog() {
		//对话框构建器
		AlertDialog dialog=new AlertDialog.Builder(this).create();
		// show() comes before setContentView because AlertDialog installs its own layout when it
		// is first shown; setting the window content afterwards replaces that layout with
		// bookdinner_dialog.
		dialog.show();
		//往对话框里面加View
		Window window=dialog.getWindow();
		// The summary views below are looked up in the dialog's window, not the activity, because
		// they belong to bookdinner_dialog.
		window.setContentView(R.layout.bookdinner_dialog);
		//确定按钮
		Button gift_exchange_dialog_ok=(Button)window.findViewById(R.id.gift_exchange_dialog_ok);
		//返回按钮
		ImageView gift_exchange_dialog_back=(ImageView)window.findViewById(R.id.gift_exchange_dialog_back);
		//用户名
		TextView gift_exchange_dialog_username=(TextView)window.findViewById(R.id.gift_exchange_dialog_username);
		//商品名字
		TextView gift_exchange_dialog_giftname=(TextView)window.findViewById(R.id.gift_exchange_dialog_giftname);
		//商品价格
		TextView gift_exchange_dialog_gift_price=(TextView)window.findViewById(R.id.gift_exchange_dialog_gift_price);
		//商品数量
		TextView gift_exchange_dialog_gift_count=(TextView)window.findViewById(R.id.gift_exchange_dialog_gift_count);
		//总价
		TextView gift_exchange_dialog_total_price=(TextView)window.findViewById(R.id.gift_exchange_dialog_total_price);
		//配送方式
		TextView gift_exchange_dialog_send_type=(TextView)window.findViewById(R.id.gift_exchange_dialog_send_type);
		//接收人
		TextView gift_exchange_dialog_receive_person=(TextView)window.findViewById(R.id.gift_exchange_dialog_receive_person);
		//手机号
		TextView gift_exchange_dialog_phonenum=(TextView)window.findViewById(R.id.gift_exchange_dialog_phonenum);
		//配送地址/选择分店
		TextView gift_exchange_dialog_fili=(TextView)window.findViewById(R.id.gift_exchange_dialog_fili);
		//备注信息
		TextView gift_exchange_dialog_remark=(TextView)window.findViewById(R.id.gift_exchange_dialog_remark);
		//为其设置属性
		//用户名
		gift_exchange_dialog_username.setText("用户名："+gift_book_username.getText().toString());
		//商品名字
		gift_exchange_dialog_giftname.setText("礼品名称：" + gift_book_giftname.getText().toString());
		//商品价格
		gift_exchange_dialog_gift_price.setText("礼品单价：" + gift_book_giftprice.getText().toString());
		//商品数量
		gift_exchange_dialog_gift_count.setText("礼品数量：" + gift_book_giftcount.getText().toString());
		//总价
		gift_exchange_dialog_total_price.setText("礼品总价：" + gift_book_totalprice.getText().toString());
		//配送方式
		gift_exchange_dialog_send_type.setText(gift_book_sendtype.getText().toString());
		//接收人
		gift_exchange_dialog_receive_person.setText("接收人：" + gift_book_receive_person.getText().toString());
		//手机号
		gift_exchange_dialog_phonenum.setText("手机号码：" + gift_book_phonenum.getText().toString());
		//配送地址/选择分店
		if(sendTypeCode==SEND_BY_MERCHANT)//商家配送
		{
			// sendTypeCode picks the source of this summary line. Merchant delivery copies the
			// typed address after "配送地址：". Pickup copies the branch TextView's current text after
			// "选择分店：".
			gift_exchange_dialog_fili.setText("配送地址："+gift_book_fili_edittext.getText().toString());
		}
		else//到店自提
		{
			gift_exchange_dialog_fili.setText("选择分店：" + gift_book_fili_textview.getText().toString());
		}
		//备注信息
		gift_exchange_dialog_remark.setText("备注信息：" + gift_book_remark.getText().toString());
		//返回监听
		gift_exchange_dialog_back.setOnClickListener(new DialogCancelClickListener(this, dialog));
		//订购监听
		gift_exchange_dialog_ok.setOnClickListener(new DialogConfirmClickListener(this, dialog));
	}

	/**
	 * Returns the stored instance, which is the same object as the argument.
	 */
	public static GiftBookActivity getSelf(GiftBookActivity context) {
		return context.instance;
	}

	public static EditText getPhoneEdit(GiftBookActivity context) {
		return context.gift_book_phonenum;
	}

	/**
	 * Returns 2 for merchant delivery or 1 for pickup, as decided in initViews.
	 */
	public static int getSendType(GiftBookActivity context) {
		return context.sendTypeCode;
	}

	public static EditText getAddressEdit(GiftBookActivity context) {
		return context.gift_book_fili_edittext;
	}

	/**
	 * The branch TextView, which is visible only in pickup mode.
	 */
	public static TextView getBranchView(GiftBookActivity context) {
		return context.gift_book_fili_textview;
	}

	public static TextView getTotalPriceView(GiftBookActivity context) {
		return context.gift_book_totalprice;
	}

	public static EditText getPasswordEdit(GiftBookActivity context) {
		return context.gift_book_password;
	}

	public static EditText getRemarkEdit(GiftBookActivity context) {
		return context.gift_book_remark;
	}

	/**
	 * Static entry point to the private showExchangeDialog. The dialog copies the form's text at
	 * the moment of the call, so later edits do not appear in an open summary.
	 */
	public static void openExchangeDialog(GiftBookActivity context) {
		context.showExchangeDialog();
	}

	public static String getGiftId(GiftBookActivity context) {
		return context.giftId;
	}

	public static String getGiftType(GiftBookActivity context) {
		return context.giftType;
	}

	/**
	 * Returns the intent captured in initViews; it is a separate static method, not an override of
	 * Activity.getIntent.
	 */
	public static Intent getIntent2(GiftBookActivity context) {
		return context.intent;
	}

	public static int getSelectedBranch(GiftBookActivity context) {
		return context.selectedBranch;
	}

	/**
	 * Null until showBranchDialog has run at least once.
	 */
	public static List getBranches(GiftBookActivity context) {
		return context.branches;
	}

	public static ShopDatabaseHelper getDataHelper(GiftBookActivity context) {
		return context.dataHelper;
	}

	/**
	 * TAG is the simple class name, "GiftBookActivity".
	 */
	public static String getTag(GiftBookActivity giftBookActivity) {
		return giftBookActivity.TAG;
	}
	
}
