/*
 * First step of password recovery: the user picks phone or email with two radio buttons and types
 * an account into one input field. The activity only finds the views and attaches listener objects
 * for back, next and the two radio buttons. Those listeners work on the inputValue, verifyCode,
 * newPassword and selectedType fields through the static getters and setters, since the fields are
 * private. The public static instance field refers to the most recently created screen.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.EmailTypeCheckListener;
import unnamed.PasswordCloseListener;
import unnamed.PasswordNextListener;
import unnamed.PhoneTypeCheckListener;

public class GetBackPassword1 extends BaseActivity {

    private final String tag = GetBackPassword1.class.getSimpleName();

    private TextView titleView;

    private Button backButton;

    private RadioButton mobileRadio;

    private RadioButton emailRadio;

    private EditText inputEdit;

    private Button okButton;

    private String inputValue;

    private String verifyCode;

    private String newPassword;

    private String account;

    /**
     * Type constants: 1 is mobile and 0 is email. selectedType starts at 0, which matches
     * typeEmail.
     */
    private final int typeMobile = 1;

    private final int typeEmail = 0;

    private int selectedType = 0;

    /**
     * Assigned in onCreate, so it points at the latest created screen.
     */
    public static GetBackPassword1 instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.getback_password1);
        instance = this;

        backButton = (Button) findViewById(R.id.topbar_left_btn);
        backButton.setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.topbar_title_tv);
        titleView.setText(getString(R.string.getback_password_title));

        mobileRadio = (RadioButton) findViewById(R.id.getback_password1_radion1);
        emailRadio = (RadioButton) findViewById(R.id.getback_password1_radion2);
        inputEdit = (EditText) findViewById(R.id.getback_password1_edittext);
        okButton = (Button) findViewById(R.id.getback_password1_ok);

        backButton.setOnClickListener(new PasswordCloseListener(this));
        // The next button's listener carries the flow forward. The activity itself runs no step of
        // the recovery.
        okButton.setOnClickListener(new PasswordNextListener(this));
        // Each radio button gets its own check listener, built with this activity.
        mobileRadio.setOnCheckedChangeListener(new EmailTypeCheckListener(this));
        emailRadio.setOnCheckedChangeListener(new PhoneTypeCheckListener(this));
    }

    public static EditText getInputEdit(GetBackPassword1 activity) {
        return activity.inputEdit;
    }

    public static String getInputValue(GetBackPassword1 activity) {
        return activity.inputValue;
    }

    public static String getVerifyCode(GetBackPassword1 activity) {
        return activity.verifyCode;
    }

    public static String getNewPassword(GetBackPassword1 activity) {
        return activity.newPassword;
    }

    public static String getAccount(GetBackPassword1 activity) {
        return activity.account;
    }

    public static int getSelectedType(GetBackPassword1 activity) {
        return activity.selectedType;
    }

    /**
     * The setters below assign the field and return the assigned value.
     */
    public static String setInputValue(GetBackPassword1 activity, String str) {
        return activity.inputValue = str;
    }

    public static String setVerifyCode(GetBackPassword1 activity, String str) {
        return activity.verifyCode = str;
    }

    public static String setNewPassword(GetBackPassword1 activity, String str) {
        return activity.newPassword = str;
    }

    public static int setSelectedType(GetBackPassword1 activity, int type) {
        return activity.selectedType = type;
    }
}
