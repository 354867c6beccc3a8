/*
 * Lets the signed-in user edit the profile held in AppUtils.currentUser. onCreate binds the views,
 * and fillFields copies the user's nickname, city, job, education, signature, birthday, sex,
 * marriage state and hobbies into them before the back, birthday and save listeners are attached.
 * The public static accessors give code outside the class reach into the private views and string
 * holders: each setX stores its argument on the given activity. updateCurrentUser later copies the
 * stored strings into the shared UserAccount, so the setters must run before it.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.FinishActivityClickListener;
import unnamed.ProfileDialogHost;
import unnamed.ProfileSaveClickListener;
import unnamed.UserAccount;

/**
 * 编辑个人信息界面
 * 
 */
public class MyselfInfoActivity extends BaseActivity {
	/**
	 * Set to this in onCreate; it is the reference handed to all three listeners and returned by
	 * getSelf.
	 */
	private MyselfInfoActivity self;
	private final String tag = MyselfInfoActivity.class.getSimpleName();
	private TextView titleView;
	private Button leftButton;
	private EditText nicknameEdit;
	// 性别
	private RadioButton manRadio;
	private RadioButton womenRadio;
	private TextView birthdayView;
	private EditText cityEdit;
	private EditText jobEdit;
	private EditText eduEdit;
	// 婚否
	private RadioButton marryYesRadio;
	private RadioButton marryNoRadio;
	private EditText signatureEdit;
	/**
	 * Eight hobby boxes; index i must line up with entry i of the hobby names in fillFields, so
	 * the two arrays have to grow together.
	 */
	private CheckBox[] likeBoxes = new CheckBox[8];
	private Button okButton;

	/**
	 * Plain holders filled only through the static setters below; nothing in this class reads the
	 * views into them, and updateCurrentUser and the static getters read them back.
	 */
	private String nickname;
	private String gender;
	private String birthday;
	private String city;
	private String job;
	private String education;
	private String signature;
	private String marriage;
	private String hobbies;
	/**
	 * Shown when the stored birthday is an empty string.
	 */
	private final String defaultBirthday = "1991-01-01";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.myself_info);
		self = this;
		// initViews only binds the views, fills them from the current user and wires
		// the three click listeners.
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		nicknameEdit = (EditText) findViewById(R.id.myself_info_nickname);
		cityEdit = (EditText) findViewById(R.id.myself_info_city);
		jobEdit = (EditText) findViewById(R.id.myself_info_job);
		eduEdit = (EditText) findViewById(R.id.myself_info_edu);
		signatureEdit = (EditText) findViewById(R.id.myself_info_signature);
		birthdayView = (TextView) findViewById(R.id.myself_info_birthday);
		okButton = (Button) findViewById(R.id.myself_info_ok);

		manRadio = (RadioButton) findViewById(R.id.myself_info_man);
		womenRadio = (RadioButton) findViewById(R.id.myself_info_women);
		marryYesRadio = (RadioButton) findViewById(R.id.myself_info_marry_yes);
		marryNoRadio = (RadioButton) findViewById(R.id.myself_info_marry_no);
		likeBoxes[0] = (CheckBox) findViewById(R.id.myself_info_like1);
		likeBoxes[1] = (CheckBox) findViewById(R.id.myself_info_like2);
		likeBoxes[2] = (CheckBox) findViewById(R.id.myself_info_like3);
		likeBoxes[3] = (CheckBox) findViewById(R.id.myself_info_like4);
		likeBoxes[4] = (CheckBox) findViewById(R.id.myself_info_like5);
		likeBoxes[5] = (CheckBox) findViewById(R.id.myself_info_like6);
		likeBoxes[6] = (CheckBox) findViewById(R.id.myself_info_like7);
		likeBoxes[7] = (CheckBox) findViewById(R.id.myself_info_like8);

		titleView.setText(getString(R.string.myself_info_title));
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);

		// Needs AppUtils.currentUser to be set, since a null user makes the first getter call in
		// fillFields throw NullPointerException.
		fillFields();

		leftButton.setOnClickListener(new FinishActivityClickListener(self));
		birthdayView.setOnClickListener(new ProfileDialogHost(self));
		okButton.setOnClickListener(new ProfileSaveClickListener(self));
	}

	/**
	 * 填充信息
	 */
	private void fillFields() {
		nicknameEdit.setText(AppUtils.currentUser.getUserNickName());
		cityEdit.setText(AppUtils.currentUser.getCity());
		jobEdit.setText(AppUtils.currentUser.getProfession());
		eduEdit.setText(AppUtils.currentUser.getEducation());
		signatureEdit.setText(AppUtils.currentUser.getSignature());

		// Only the empty string falls back to defaultBirthday; any other text, even malformed, is
		// shown unchanged, and a null value would throw at equals.
		String birthday = AppUtils.currentUser.getBirthday();
		if (!birthday.equals("")) {
			this.birthdayView.setText(birthday);
		} else {
			this.birthdayView.setText(defaultBirthday);
		}

		// Only "0" selects the women button; any other value, including an empty string, selects
		// man.
		if (AppUtils.currentUser.getSex().equals("0")) {
			womenRadio.setChecked(true);
		} else {
			manRadio.setChecked(true);
		}

		// Marriage is matched against the exact text 已婚; anything else checks the no button.
		if (AppUtils.currentUser.getMarriage().equals("已婚")) {
			marryYesRadio.setChecked(true);
		} else {
			marryNoRadio.setChecked(true);
		}

		String hobby = AppUtils.currentUser.getHobby();
		DebugLog.logVerbose(tag, hobby);

		String[] hobbys = new String[] { "音乐", "体育", "美术", "读书", "旅游", "美食",
				"游戏", "摄影" };

		// A substring test, so the separator does not matter: a stored hobby string of 音乐,读书
		// contains entries 0 and 3, so likeBoxes[0] and likeBoxes[3] are checked. The other six
		// are explicitly cleared, which removes any state left from an earlier fill.
		for (int i = 0; i < hobbys.length; i++) {
			if (hobby.contains(hobbys[i])) {
				likeBoxes[i].setChecked(true);
			} else {
				likeBoxes[i].setChecked(false);
			}
		}
	}

	/**
	 * 将编辑后的信息写入当前用户
	 */
	public void updateCurrentUser() {
		// user is the same object as AppUtils.currentUser, not a copy, so the setters act on the
		// shared instance; a holder whose static setter was never called is still null when passed
		// on.
		UserAccount user = AppUtils.currentUser;

		// ProfileSaveClickListener keeps each value in a holder of another name, e.g. the sex in
		// city; ProfileModifyTask sends them under the same pairing.
		user.setUserNickName(nickname);
		user.setSex(city);
		user.setBirthday(job);
		user.setCity(education);
		user.setProfession(gender);
		user.setMarriage(birthday);
		user.setEducation(signature);
		user.setSignature(hobbies);
		user.setHobby(marriage);
	}

	/**
	 * The static accessors below expose private views and holders to other classes; each setter
	 * returns the value it stored, unchanged.
	 */
	public static TextView getBirthdayView(MyselfInfoActivity activity) {
		return activity.birthdayView;
	}

	public static String setNickname(MyselfInfoActivity activity, String nickname) {
		activity.nickname = nickname;
		return nickname;
	}

	public static EditText getNicknameEdit(MyselfInfoActivity activity) {
		return activity.nicknameEdit;
	}

	public static String setGender(MyselfInfoActivity activity, String gender) {
		activity.gender = gender;
		return gender;
	}

	public static String getNickname(MyselfInfoActivity activity) {
		return activity.nickname;
	}

	public static String setBirthday(MyselfInfoActivity activity, String birthday) {
		activity.birthday = birthday;
		return birthday;
	}

	public static MyselfInfoActivity getSelf(MyselfInfoActivity activity) {
		return activity.self;
	}

	public static String setCity(MyselfInfoActivity activity, String city) {
		activity.city = city;
		return city;
	}

	public static RadioButton getManRadio(MyselfInfoActivity activity) {
		return activity.manRadio;
	}

	public static String setJob(MyselfInfoActivity activity, String job) {
		activity.job = job;
		return job;
	}

	public static EditText getCityEdit(MyselfInfoActivity activity) {
		return activity.cityEdit;
	}

	public static String setMarriage(MyselfInfoActivity activity, String marriage) {
		activity.marriage = marriage;
		return marriage;
	}

	public static String getCity(MyselfInfoActivity activity) {
		return activity.city;
	}

	public static String setEducation(MyselfInfoActivity activity, String education) {
		activity.education = education;
		return education;
	}

	public static EditText getJobEdit(MyselfInfoActivity activity) {
		return activity.jobEdit;
	}

	public static String setSignature(MyselfInfoActivity activity, String signature) {
		activity.signature = signature;
		return signature;
	}

	public static String getJob(MyselfInfoActivity activity) {
		return activity.job;
	}

	public static String setHobbies(MyselfInfoActivity activity, String hobbies) {
		activity.hobbies = hobbies;
		return hobbies;
	}

	public static RadioButton getMarryYesRadio(MyselfInfoActivity activity) {
		return activity.marryYesRadio;
	}

	public static EditText getEduEdit(MyselfInfoActivity activity) {
		return activity.eduEdit;
	}

	public static String getEducation(MyselfInfoActivity activity) {
		return activity.education;
	}

	public static EditText getSignatureEdit(MyselfInfoActivity activity) {
		return activity.signatureEdit;
	}

	public static String getSignature(MyselfInfoActivity activity) {
		return activity.signature;
	}

	/**
	 * Returns the array itself, not a copy.
	 */
	public static CheckBox[] getLikeBoxes(MyselfInfoActivity activity) {
		return activity.likeBoxes;
	}

	public static String getGender(MyselfInfoActivity activity) {
		return activity.gender;
	}

	public static String getBirthday(MyselfInfoActivity activity) {
		return activity.birthday;
	}

	public static String getMarriage(MyselfInfoActivity activity) {
		return activity.marriage;
	}

	public static String getHobbies(MyselfInfoActivity activity) {
		return activity.hobbies;
	}

	public static String getTag(MyselfInfoActivity activity) {
		return activity.tag;
	}
}
