/*
 * Feedback screen with a text box, a commit button, a left top-bar button that closes it and a
 * right top-bar button shown only when no "fromPage" extra was passed. The submission outcome
 * returns through onSubmitResultOf, which clears the text on success, shows a toast and re-enables
 * the commit button. The number of characters left is 200 minus a weighted length of the input in
 * which ASCII counts as half, and it is logged at debug level.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.CloseSuggestionClickListener;
import unnamed.DebugLog;
import unnamed.InputLengthWatcher;
import unnamed.SubmitSuggestionClickListener;
import unnamed.SuggestionDialogClickListener;

/**
 * Describe:意见反馈.
 */
public class MenuSuggestionActivity extends BaseActivity
{
	private Button leftButton, commitButton;
	private TextView titleText;
	private EditText inputEdit;
	private final String TAG = MenuSuggestionActivity.class.getSimpleName();
	/**
	 * Null when the starting Intent has no "fromPage" extra; only then does initViews show the
	 * right top-bar button.
	 */
	private String fromPage = null;
	private MenuSuggestionActivity self;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.menu_suggestion);
		DebugLog.logVerbose(TAG, "MenuSugestionActivity onCreate!");
		fromPage = getIntent().getStringExtra("fromPage");
		self = this;
		initViews();
	}

	public static String getTag(MenuSuggestionActivity act)
	{
		return act.TAG;
	}

	private void initViews()
	{
		titleText = (TextView) findViewById(R.id.topbar_title_tv);
		titleText.setText(getString(R.string.menu_suggestion_title));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		
		commitButton = (Button) findViewById(R.id.suggestion_commit_btn);
		
		inputEdit = (EditText) findViewById(R.id.suggestion_et);
		inputEdit.addTextChangedListener(textWatcher);
		// Places the cursor after any existing text.
		inputEdit.setSelection(inputEdit.length());
		
		logRemainingCount();
		if (fromPage == null)
		{
			// actionButton 继承自 BaseActivity.
			actionButton = (Button) findViewById(R.id.topbar_right_btn);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setBackgroundResource(R.drawable.xml_suggestion_toleavemsg_btn);
			actionButton.setOnClickListener(new SuggestionDialogClickListener(this));
		}
		leftButton.setOnClickListener(new CloseSuggestionClickListener(this));
		commitButton.setOnClickListener(new SubmitSuggestionClickListener(this));
	}

	/**
	 * A field initializer runs when the object is built, before onCreate, so the watcher exists
	 * when initViews attaches it.
	 */
	private TextWatcher textWatcher = new InputLengthWatcher(this);

	public static void onSubmitResultOf(MenuSuggestionActivity act, boolean success)
	{
		act.onSubmitResult(success);
	}

	private void onSubmitResult(boolean success)
	{
		if (success)
		{
			inputEdit.setText("");
			Toast.makeText(self, "提交成功", Toast.LENGTH_SHORT).show();
		} else
		{
			// 显示Toast信息.
			Toast.makeText(self, "提交失败", Toast.LENGTH_SHORT).show();
		}
		// 恢复按钮可点击.
		commitButton.setClickable(true);
	}

	public static MenuSuggestionActivity getSelf(MenuSuggestionActivity act)
	{
		return act.self;
	}

	/**
	 * 计算剩余字数并输出日志.
	 */
	private void logRemainingCount()
	{
		// For input "ab中" the weighted length is 2, so 198 is logged.
		DebugLog.logDebug(TAG, String.valueOf(200L - countInputLength()));	
	}
	
	/**
	 * 实时统计目前输入字数.
	 */
	private long countInputLength()
	{
		String commentStr = inputEdit.getText().toString();
		return countWeightedLength(commentStr);
	}
	//统计输入长度.
	private long countWeightedLength(CharSequence s)
	{
		// Characters 1 to 126 add 0.5 and all others, including 0 and 127, add 1. Math.round
		// rounds half up, so "a" gives 1 and "ab中" gives 2.
		double weightedLength = 0;
		for (int i = 0; i < s.length(); i++)
		{
			char curChar = s.charAt(i);
			if (curChar > 0 && curChar < 127){
				weightedLength += 0.5;
			}
			else{
				weightedLength += 1;
			}
		}
		return Math.round(weightedLength);
	}
	
	/**
	 * 统计输入字节数.
	 */
	public static int countDisplayWidth(String content)
	{
		int length = 0;
		for (int i = 0; i < content.length(); i++)
		{
			String temp = content.substring(i, i + 1);
			if (temp.matches("[\u0391-\uFFE5]"))
			{
				length = length + 2;
			} else
			{
				length = length + 1;
			}
		}
		return length;
	}

	/**
	 * 获取输入视图.
	 */
	public static EditText getInputView(MenuSuggestionActivity act)
	{
		return act.inputEdit;
	}

	public static Button getCommitButton(MenuSuggestionActivity act)
	{
		return act.commitButton;
	}

	public static TextWatcher getTextWatcher(MenuSuggestionActivity act)
	{
		return act.textWatcher;
	}

	public static void logRemainingCountOf(MenuSuggestionActivity act)
	{
		act.logRemainingCount();
	}

	@Override
	protected void onResume()
	{
		commitButton.setClickable(true);
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		// Closes any progress indicator still shown through AppUtils when the screen is destroyed.
		AppUtils.dismissProgress();
		super.onDestroy();
	}
}
