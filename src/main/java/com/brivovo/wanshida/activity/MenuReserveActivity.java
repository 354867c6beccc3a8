/*
 * Backs a dinner reservation form. It pre-fills the date with today's date as year/month/day, the
 * party size with "1" and the phone with the current user's number. The static methods that take
 * the activity as a parameter give the separate listener, handler and task classes built with
 * `this` access to its private fields and methods. The branch list is fetched through
 * `GetDataService` request 14. `onResult` appends the branches to `ShareLists.pendingItems` and
 * shows a chooser. The chosen position is stored in `branchIndex`, and `submitReservation` later
 * uses it to look up the branch id. A verification-code request runs alongside a 60-second
 * countdown on a timer, and `validateForm` checks every field before anything is submitted.
 */
package com.brivovo.wanshida.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.IntervalTimePickerDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import unnamed.AppUtils;
import unnamed.AuthCodeCallback;
import unnamed.BranchListResponse;
import unnamed.ChoiceClickListener;
import unnamed.CartCheckClickListener;
import unnamed.CountdownHandler;
import unnamed.CountdownTask;
import unnamed.DateSetListener;
import unnamed.FilialeInfo;
import unnamed.FocusTouchListener;
import unnamed.HttpRequester;
import unnamed.ItemHolder;
import unnamed.NextStepClickListener;
import unnamed.OpenDialogClickListener;
import unnamed.OpenReservationListListener;
import unnamed.QuantityFocusListener;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShareLists;
import unnamed.ShowOptionsClickListener;
import unnamed.SubmitOrderTask;
import unnamed.SubmitReserveClickListener;
import unnamed.TimePickClickListener;
import unnamed.TimeSetListener;
import unnamed.UrlBuilder;

public class MenuReserveActivity extends BaseActivity implements ResultCallback
{
	/**
	 * Assigned only in onCreate, so it holds the most recently created instance; nothing in this
	 * class clears it. getInstance returns it.
	 */
	private static MenuReserveActivity instance;
	private Button leftButton, rightButton;
	private TextView titleText;
	private Button codeButton, okButton;
	private EditText mobileInput, codeInput, nameInput, numInput;
	private TextView shopInput, dateInput, timeInput;
	/**
	 * Index into ShareLists.pendingItems of the chosen branch, -1 until setBranchIndex is called;
	 * submitReservation needs it to be a valid position in that list.
	 */
	private int branchIndex = -1;
	private Timer timer;
	/**
	 * Seconds left on the code countdown: startCountdown sets 60 and decrementCountdown lowers it
	 * by one per call.
	 */
	private int countdown = 0;
	@SuppressLint("HandlerLeak")
	private Handler handler = new CountdownHandler(this);
	private View rootLayout;
	private EditText remarkInput;
	private Calendar calendar;
	private static final String TAG = MenuReserveActivity.class.getSimpleName();
	/**
	 * Kept so a new countdown can cancel the previous task before scheduling its own, leaving at
	 * most one task of this activity ticking.
	 */
	private CountdownTask countDownTask = null;

	/**
	 * Dereferences views from bindViews and rightButton from initTopBar, so onCreate must call it
	 * after both.
	 */
	private void setListeners()
	{
		codeButton.setOnClickListener(new NextStepClickListener(this));
		okButton.setOnClickListener(new SubmitReserveClickListener(this));
		rightButton.setOnClickListener(new OpenReservationListListener(this));
		shopInput.setOnClickListener(new CartCheckClickListener(this));
		dateInput.setOnClickListener(new ShowOptionsClickListener(this));
		timeInput.setOnClickListener(new TimePickClickListener(this));
		numInput.setOnFocusChangeListener(new QuantityFocusListener(this));
		//给根视图添加触摸事件.
		rootLayout.setOnTouchListener(new FocusTouchListener(this));
	}

	/**
	 * 填充顶部菜单栏.
	 */
	private void initTopBar()
	{
		// Captured once, so both the default date and the time picker's starting hour are based on
		// the moment the screen was created, not when a dialog opens.
		calendar = Calendar.getInstance();
		titleText = (TextView) findViewById(R.id.topbar_title_tv);
		titleText.setText(getString(R.string.menu_reserve_title));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new OpenDialogClickListener(this));
		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.xml_menu_bookdinner_mine_btn_bg);
		// MONTH is zero-based, hence the +1, and nothing is zero-padded: month index 2 and day 5
		// give year/3/5, the exact form showDatePicker splits on "/".
		String date = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
				+calendar.get(Calendar.DATE);
		// dateInput, numInput and mobileInput are filled here, so bindViews must already have run.
		dateInput.setText(date);
		numInput.setText("1");
		// The phone field is pre-filled only when the stored number is non-empty.
		if (AppUtils.currentUser.getPhoneNumber().length()!=0){
			mobileInput.setText(AppUtils.currentUser.getPhoneNumber());
		}
	}

	/*
	 * 绑定表单视图.
	 */
	private void bindViews()
	{
		AppUtils.highlightText((TextView) findViewById(R.id.tv_book_dinner_moblie), 4, 5);
		mobileInput = (EditText) findViewById(R.id.et_book_dinner_moblie);
		codeButton = (Button) findViewById(R.id.btn_book_dinner_get_code);
		AppUtils.highlightText((TextView) findViewById(R.id.tv_book_dinner_code), 3, 4);
		codeInput = (EditText) findViewById(R.id.et_book_dinner_code);
		AppUtils.highlightText((TextView) findViewById(R.id.tv_book_dinner_name), 2, 3);
		nameInput = (EditText) findViewById(R.id.et_book_dinner_name);
		AppUtils.highlightText((TextView) findViewById(R.id.tv_book_dinner_shop), 4, 5);
		shopInput = (TextView) findViewById(R.id.tv_book_dinner_shop_input);
		AppUtils.highlightText((TextView) findViewById(R.id.tv_book_dinner_date), 4, 5);
		dateInput = (TextView) findViewById(R.id.tv_book_dinner_date_input);
		AppUtils.highlightText((TextView) findViewById(R.id.tv_book_dinner_time), 4, 5);
		timeInput = (TextView) findViewById(R.id.tv_book_dinner_time_input);
		AppUtils.highlightText((TextView) findViewById(R.id.tv_book_dinner_num), 4, 5);
		numInput = (EditText) findViewById(R.id.et_book_dinner_num);
		remarkInput = (EditText) findViewById(R.id.et_book_dinner_remark);
		okButton = (Button) findViewById(R.id.btn_book_dinner_ok);
		rootLayout = findViewById(R.id.rl_book_dinner);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews can find its views; the order after it is
		// bindViews, then initTopBar, then setListeners.
		setContentView(R.layout.menu_reserve);
		instance = this;
		bindViews();
		initTopBar();
		setListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed and finishes with result code 10 rather than the default back handling;
		// every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finishWithResult();
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 发放请求，获取分店信息.
	 */
	private void fetchBranches()
	{
		// The progress indicator shown here is dismissed by case 14 of onResult, which matches the
		// task id 14 queued below.
		AppUtils.showProgress(MenuReserveActivity.this);
		GetDataService.pushActivity(this);
		GetDataService.addRequest(new ServiceTask(14));
	}

	/**
	 * Returns the index it stored, so a caller can use the value directly.
	 */
	public static int setBranchIndex(MenuReserveActivity act, int index)
	{
		act.branchIndex = index;
		return index;
	}

	private void finishWithResult()
	{
		setResult(10);
		finish();
	}

	public static void fetchBranchesOf(MenuReserveActivity act)
	{
		act.fetchBranches();
	}

	public static void showBranchDialogOf(MenuReserveActivity act)
	{
		act.showBranchDialog();
	}

	public static void finishWithResultOf(MenuReserveActivity act)
	{
		act.finishWithResult();
	}

	private void showBranchDialog()
	{
		// The names are filled in pendingItems order, so a position in the dialog equals the index
		// of the same branch in pendingItems.
		String[] branchNames = new String[ShareLists.pendingItems.size()];
		for (int i = 0; i < branchNames.length; i++)
		{
			branchNames[i] = ((FilialeInfo) ShareLists.pendingItems.get(i)).getMName();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择分店");
		builder.setItems(branchNames, new ChoiceClickListener(this, branchNames));
		builder.create();
		builder.show();
	}

	private void showTimePicker(TextView txtTime)
	{
		// Starts one hour after the captured hour with minute 0; % 24 wraps 23 to 0.
		IntervalTimePickerDialog dialog = new IntervalTimePickerDialog(this, new TimeSetListener(this, txtTime),
				(calendar.get(Calendar.HOUR_OF_DAY)+1)% 24, 0, true);
		dialog.show();
	}

	public static void showTimePickerOf(MenuReserveActivity act, TextView timeInput)
	{
		act.showTimePicker(timeInput);
	}

	/**
	 * 启动倒计时。
	 */
	private void startCountdown()
	{
		// Restarting resets the count to 60, cancels any previous task and schedules the new one
		// with no delay, every 1000 ms, on a daemon timer.
		countdown = 60;
		timer = new Timer(true);
		if (countDownTask != null)
		{
			countDownTask.cancel();
		}
		countDownTask = new CountdownTask(this, null);
		timer.schedule(countDownTask, 0, 1000);
	}

	public static void startCountdownOf(MenuReserveActivity act)
	{
		act.startCountdown();
	}

	public static Button getCodeButton(MenuReserveActivity act)
	{
		return act.codeButton;
	}

	public static TextView getShopInput(MenuReserveActivity act)
	{
		return act.shopInput;
	}

	public static TextView getDateInput(MenuReserveActivity act)
	{
		return act.dateInput;
	}

	public static TextView getTimeInput(MenuReserveActivity act)
	{
		return act.timeInput;
	}

	public static EditText getNumInput(MenuReserveActivity act)
	{
		return act.numInput;
	}

	public static int decrementCountdown(MenuReserveActivity act)
	{
		// Post-decrement returns the old value: with countdown at 60 it returns 60 and leaves 59.
		return act.countdown--;
	}

	public static View getRootLayout(MenuReserveActivity act)
	{
		return act.rootLayout;
	}

	public static int getCountdown(MenuReserveActivity act)
	{
		return act.countdown;
	}

	public static Handler getHandler(MenuReserveActivity act)
	{
		return act.handler;
	}

	public static Timer getTimer(MenuReserveActivity act)
	{
		return act.timer;
	}

	public static CountdownTask getCountDownTask(MenuReserveActivity act)
	{
		return act.countDownTask;
	}

	/**
	 * 获取验证码。
	 */
	private void requestVerifyCode()
	{
		// Sends the user id and the phone text as typed (untrimmed) with the "orderBeforeVerify"
		// action; AuthCodeCallback handles the reply.
		String url = UrlBuilder.buildShopUrl("orderBeforeVerify", "uid",
				AppUtils.currentUser.getUserId(), "number", mobileInput.getText().toString());
		new HttpRequester().request(url, new AuthCodeCallback(this));
	}

	public static void requestVerifyCodeOf(MenuReserveActivity mrActivity)
	{
		mrActivity.requestVerifyCode();
	}

	/**
	 * 检测手机号码是否通过验证。
	 */
	private ItemHolder validatePhone()
	{
		ItemHolder itemHolder = new ItemHolder();
		// Only this emptiness test runs on the untrimmed text, so spaces-only input passes it and
		// is judged by isPhoneNumber after trimming.
		if (mobileInput.getText().toString().equals(""))
		{
			itemHolder.setText("手机号不能为空");
			itemHolder.setView(mobileInput);
		} else if (!AppUtils.isPhoneNumber(mobileInput.getText().toString().trim()))
		{
			itemHolder.setText("手机号格式不正确");
			itemHolder.setView(mobileInput);
		} else
		{
			// Text "100" with no view marks a pass; on failure the text is the message and the
			// view is the offending field.
			itemHolder.setText("100");
		}
		return itemHolder;
	}

	public static ItemHolder validatePhoneOf(MenuReserveActivity mrActivity)
	{
		return mrActivity.validatePhone();
	}

	/**
	 * 检测表单是否通过验证。
	 */
	private ItemHolder validateForm()
	{
		// Checks run in form order and the first failure wins; later fields are not examined.
		ItemHolder itemHolder = new ItemHolder();
		// 检查是否已输入手机号码，若未输入手机号码，则显示错误信息.
		if (mobileInput.getText().toString().length() == 0)
		{
			itemHolder.setText("手机号不能为空");
			itemHolder.setView(mobileInput);
		}
		// 检测手机号是否符合规范.
		else if (!AppUtils.isPhoneNumber(mobileInput.getText().toString()))
		{
			itemHolder.setText("手机号格式不正确");
			itemHolder.setView(mobileInput);
		}
		// 检测验证码.
		else if (codeInput.getText().length() == 0)
		{
			itemHolder.setText("验证码不能为空");
			itemHolder.setView(codeInput);
		}		
		// 检测是否已输入预定姓名，若未输入，则显示错误信息.
		else if (nameInput.getText().length() == 0)
		{
			itemHolder.setText("预定姓名不能为空");
			itemHolder.setView(nameInput);
		}
		//预订姓名不能超过16个字符.
		else if (nameInput.getText().toString().trim().length() > 16)
		{
			itemHolder.setText("预定姓名不能超过16个字符");
			itemHolder.setView(nameInput);
		}
		
		//检测预定姓名是否合法.
		else if (!AppUtils.isValidName(nameInput.getText().toString().trim()))
		{
			itemHolder.setText("姓名只能由字母、中文等组成");
			itemHolder.setView(nameInput);
		}		
		// 检测是否已选择分店，若未选择分店，则显示错误信息
		else if (shopInput.getText().length() == 0)
		{
			itemHolder.setText("分店还没选");
			itemHolder.setView(shopInput);
		}
		// 检测是否已选择预订日期，若未选择，则显示错误信息.
		else if (dateInput.getText().length() == 0)
		{
			itemHolder.setText("预订日期还没选");
			itemHolder.setView(dateInput);
		}
		// 检测是否已选择预订时间，若未选择，则显示错误信息.
		else if (timeInput.getText().length() == 0)
		{
			itemHolder.setText("预订时间还没选");
			itemHolder.setView(timeInput);
		}

		// 检测是否已选预订人数，若未选择，则显示错误信息.
		else if (numInput.getText().length() == 0)
		{
			itemHolder.setText("预订人数还没选");
			itemHolder.setView(numInput);
		}
		
		// 预订备注最多60个字.
		else if (remarkInput.getText().toString().trim().length() > 60)
		{
			itemHolder.setText("备注最多为60个字");
			itemHolder.setView(remarkInput);
		} else
		{
			itemHolder.setText("100");
		}
		return itemHolder;
	}

	public static ItemHolder validateFormOf(MenuReserveActivity mrActivity)
	{
		return mrActivity.validateForm();
	}

	/**
	 * 显示日期选择.
	 */
	private void showDatePicker()
	{
		// Expects the y/m/d text written by initTopBar: "y/3/5" opens month index 2, day 5. Text
		// without three numeric parts makes parseInt or the array index throw.
		String parts[] = dateInput.getText().toString().split("/");
		DatePickerDialog dialog = new DatePickerDialog(this, new DateSetListener(this), Integer.parseInt(parts[0]),
				Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
		dialog.show();
	}

	public static void showDatePickerOf(MenuReserveActivity act)
	{
		act.showDatePicker();
	}

	public static MenuReserveActivity getInstance()
	{
		return instance;
	}	

	/**
	 * 提交预定信息。
	 */
	private void submitReservation()
	{
		String uid = AppUtils.currentUser.getUserId();
		String vericode = codeInput.getText().toString().trim();
		// Date and time are joined with "_", so date "y/3/5" and time text t become "y/3/5_t".
		String orderDate = dateInput.getText().toString().trim() + "_" + timeInput.getText().toString().trim();
		String guestName = nameInput.getText().toString().trim();
		String phone = mobileInput.getText().toString().trim();
		String personNumber = numInput.getText().toString().trim();
		String remark = remarkInput.getText().toString().trim();
		// Needs branchIndex set to a valid index into pendingItems; validateForm checks only that
		// shopInput has text.
		String branchId = ((FilialeInfo) ShareLists.pendingItems.get(branchIndex)).branchId;
		
		try
		{
			// The name and the remark are UTF-8 percent-encoded before being handed to buildShopUrl.
			// The other values are passed as entered.
			String url = UrlBuilder.buildShopUrl("fastReserve", "uid", uid,
				"keywords", vericode, "orderDate", orderDate,
				"name", URLEncoder.encode(guestName, "UTF-8"), "personNumber", personNumber,
				"remark", URLEncoder.encode(remark, "UTF-8"), "branchID", branchId,
				"phone", phone,"hasKeyword","1");
			// The URL reaches the task through its constructor; execute gets an empty argument
			// array.
			new SubmitOrderTask(this, url).execute(new String[0]);
		} catch (UnsupportedEncodingException e)
		{
			// On an encoding failure the error is only logged and no request is made; UTF-8 is a
			// standard charset, so this branch is not reached in practice.
			e.printStackTrace();
		}
	}

	public static void submitReservationOf(MenuReserveActivity act)
	{
		act.submitReservation();
	}

	@Override
	public void onResult(Object... results)
	{
		// results[0] is the request id, unboxed to int; only id 14 is handled.
		switch ((Integer) results[0])
		{
		case 14:
			AppUtils.dismissProgress();
			BranchListResponse branchResponse = (BranchListResponse) results[1];
			// A null response or a code other than 100 dismisses progress without showing a
			// dialog.
			if (branchResponse!=null&&branchResponse.code == 100)
			{
				// Branches are appended; nothing here empties the shared list first, so repeated
				// fetches add to what it already holds.
				for (FilialeInfo branch : (List<FilialeInfo>) branchResponse.branches)
				{
					ShareLists.pendingItems.add(branch);
				}
				showBranchDialog();
			}
			break;
		default:
			break;
		}
	}
}
