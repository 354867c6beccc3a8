/*
 * Provides a form for adding a delivery address, a contact person, or both, chosen by the int
 * extra "type". onCreate stores the activity in a static field, opens the CityDatabaseHelper,
 * shows or hides form sections by type, preloads province, city and district names into three
 * spinner adapters, and binds the back, region and OK listeners. Those listeners work through the
 * static accessors: they swap the city and district lists and adapters, set regionText, and call
 * runRegionCheck, runContactCheck or runAllChecks. Each check validates fields, shows a toast on
 * failure, or posts to a shop URL through HttpRequester.
 */
package com.brivovo.wanshida.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

import unnamed.AddAddressResponse;
import unnamed.AddContactCallback;
import unnamed.AddressActionListener;
import unnamed.AddressInfo;
import unnamed.AppUtils;
import unnamed.ArraySpinnerAdapter;
import unnamed.CityDatabaseHelper;
import unnamed.CloseContactClickListener;
import unnamed.HttpRequester;
import unnamed.ShowRegionDialogListener;
import unnamed.UrlBuilder;

/**
 * 增加收获地址或者授衣人
 */
public class AddContactAddressActivity extends Activity {

	// 标记类型 1:增加地址 ，2:增加授衣人 3:您当前且没有收货地址的时候
	private int type;

	private Button backButton;
	private TextView titleView;

	/**
	 * Address section; type 1 hides body2 and type 2 hides body1, so body1 holds the address
	 * fields and body2 the contact fields.
	 */
	private View body1;
	private View body2;
	/**
	 * The three notes are hidden for types 1 and 2, so they show only for type 3 or a missing
	 * type.
	 */
	private TextView note1;
	private TextView note2;
	private TextView note3;

	// type==1,增加地址时的控件
	private TextView cityView;// 所在地区
	private EditText streetEdit; // 街道地址
	private EditText mailCodeEdit; // 邮编
	// type==1的尾巴
	private CheckBox defaultAddressCheck;

	// type==2,增加授衣人时的控件
	private EditText personEdit; // 联系人
	private EditText phoneEdit; // 手机号码
	private CheckBox defaultPersonCheck;

	private Button okButton; // 确认按钮

	private ArraySpinnerAdapter provinceAdapter; // 省级地址适配器
	private ArraySpinnerAdapter cityAdapter;// 市级地址适配器
	private ArraySpinnerAdapter districtAdapter;// 区级地址适配器

	// 省级地址列表
	private List<AddressInfo> provinceList;
	// 上面列表中的所有省级名字
	private String[] provinceNames;
	// 市级地址列表
	private List cityList;
	// 上面列表中的所有市级名字
	private String[] cityNames;
	// 区级地址列表
	private List districtList;
	// 上面列表中的所有区级名字
	private String[] districtNames;

	// 下拉框中数据的提供者
	private CityDatabaseHelper addressRepository;
	/**
	 * Holds "province--city--district" and is set from outside through setRegionText;
	 * submitAddress splits it on "--" and reads parts 0 to 2, so it must be set with three parts
	 * before an address is submitted.
	 */
	private String regionText;

	/**
	 * Set in onCreate and used as the Context for the adapters, progress and toasts, so it must be
	 * assigned before initViews runs.
	 */
	private static AddContactAddressActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_contacts_address);
		// A missing extra gives -1: no title is set and neither body is hidden, the same as type 3
		// except for the title.
		type = getIntent().getIntExtra("type", -1);
		instance = this;
		addressRepository = new CityDatabaseHelper(this);
		// initViews ends by calling initAdapters, which queries addressRepository, so the helper
		// must be created first.
		initViews();
		bindListeners();
	}

	// 将List数据转换成数组
	private String[] toNameArray(List source) {
		// Returns null, not an empty array, for a null or empty list; for three AddressInfo items
		// it returns their three names in list order, and every element must be an AddressInfo for
		// the cast.
		String[] target = null;
		if (source != null && source.size() != 0) {
			target = new String[source.size()];
			for (int i = 0; i < source.size(); i++) {
				target[i] = ((AddressInfo) source.get(i)).getAddressName();
			}
		}
		return target;
	}

	/** 初始化控件 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		backButton.setVisibility(View.VISIBLE);
		// type==1,增加地址时的控件
		cityView = (TextView) findViewById(R.id.add_address_city);
		streetEdit = (EditText) findViewById(R.id.add_address_street);
		mailCodeEdit = (EditText) findViewById(R.id.add_address_mail_code);
		// type==2,增加授衣人时的控件
		personEdit = (EditText) findViewById(R.id.add_address_person);
		phoneEdit = (EditText) findViewById(R.id.add_address_phone);
		// type==1的尾巴
		defaultAddressCheck = (CheckBox) findViewById(R.id.add_address_default_address);
		// type==2的尾巴
		defaultPersonCheck = (CheckBox) findViewById(R.id.add_address_default_person);
		// 确定按钮
		okButton = (Button) findViewById(R.id.add_address_ok);

		body1 = findViewById(R.id.add_address_body1);
		body2 = findViewById(R.id.add_address_body2);

		note1 = (TextView) findViewById(R.id.add_address_note1);
		note2 = (TextView) findViewById(R.id.add_address_note2);
		note3 = (TextView) findViewById(R.id.add_address_note3);

		// 添加地址
		if (type == 1) {
			titleView.setText(getResources().getString(R.string.add_address_title1));
			// 添加授衣人
		} else if (type == 2) {
			titleView.setText(getResources().getString(R.string.add_address_title2));
			// 当没有收货地址中，添加收货地址的那个界面
		} else if (type == 3) {
			titleView.setText(getResources().getString(R.string.add_address_title3));
		}

		// 隐藏相关控件
		if (type == 1) {
			body2.setVisibility(View.GONE);
			note1.setVisibility(View.GONE);
			note2.setVisibility(View.GONE);
			note3.setVisibility(View.GONE);
		} else if (type == 2) {
			body1.setVisibility(View.GONE);
			note1.setVisibility(View.GONE);
			note2.setVisibility(View.GONE);
			note3.setVisibility(View.GONE);
		}

		initAdapters();
	}

	/** 初始化适配器 */
	private void initAdapters() {
		// The defaults cascade: the first province's cities, then the first city's districts.
		// get(0) needs at least one province and one city in the database.
		provinceList = addressRepository.getProvinces();
		provinceNames = toNameArray(provinceList);
		provinceAdapter = new ArraySpinnerAdapter(instance, android.R.layout.simple_spinner_item,
				provinceNames);

		cityList = addressRepository.getCitiesByProvince(provinceList.get(0)
				.getAddressId());
		cityNames = toNameArray(cityList);
		cityAdapter = new ArraySpinnerAdapter(instance, android.R.layout.simple_spinner_item,
				cityNames);

		districtList = addressRepository.getZonesByCity(((AddressInfo) cityList.get(0))
				.getAddressId());
		districtNames = toNameArray(districtList);
		districtAdapter = new ArraySpinnerAdapter(instance, android.R.layout.simple_spinner_item,
				districtNames);
	}

	/** 事件处理 */
	private void bindListeners() {
		// 返回
		backButton.setOnClickListener(new CloseContactClickListener(this));
		// 显示三个下拉列表
		cityView.setOnClickListener(new ShowRegionDialogListener(this));
		// 确认按钮
		okButton.setOnClickListener(new AddressActionListener(this));
	}

	/**
	 * Returns 1 if the region text is blank, 2 if the region is set but the street is blank, and
	 * 100 if both are present; the zip code is never checked. Example: region "A--B--C" with
	 * street "  " gives 2 after trimming.
	 */
	private int validateRegion() { // 地区不能为空
		int isEmpty = 1;
		if (!cityView.getText().toString().trim().equals("")) {
			isEmpty = 100;
		}
		if (isEmpty == 100) { // 街道地址不能为空
			if (!streetEdit.getText().toString().trim().equals("")) {
				isEmpty = 100;
			} else
				isEmpty = 2;
		}
		return isEmpty;
	}

	/**
	 * Returns 1 for a blank name, 2 for a blank phone, 3 if the trimmed phone fails
	 * AppUtils.isPhoneNumber, and 100 when all checks pass; later checks run only while the code
	 * is still 100.
	 */
	private int validateContact() {
		int isEmpty = 1;
		if (!personEdit.getText().toString().trim().equals("")) {
			isEmpty = 100;
		}
		if (isEmpty == 100) {// 手机号码不能为空
			if (!phoneEdit.getText().toString().trim().equals("")) {
				isEmpty = 100;
			} else
				isEmpty = 2;
		}

		if (isEmpty == 100) {// 手机号码应符合手机号码的格式
			if (!AppUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
				isEmpty = 3;
			}
		}
		return isEmpty;
	}

	private void submitAddress() {
		AppUtils.showProgress(instance);
		// Parts come from the region picker's "--" joined text; the street is trimmed but the zip
		// code is sent as typed.
		String[] names = regionText.split("--");
		// isDefault is sent as "1" or "0" from the checkbox; the progress shown above is left to
		// AddAddressResponse.
		String url = UrlBuilder.buildShopUrl("addAddress", "uid", AppUtils.currentUser.getUserId(),
				"addressName", streetEdit.getText().toString().trim(), "zipCode", mailCodeEdit
						.getText().toString(), "province", names[0], "city", names[1], "district",
				names[2], "isDefault", defaultAddressCheck.isChecked() ? "1" : "0");

		new HttpRequester().post(url, new AddAddressResponse(this));
	}

	private void submitContact() {
		AppUtils.showProgress(instance);
		// Name and phone are both trimmed, matching what validateContact checked.
		String url = UrlBuilder.buildShopUrl("addContact", "uid", AppUtils.currentUser.getUserId(),
				"contactName", personEdit.getText().toString().trim(), "contactPhone", phoneEdit
						.getText().toString().trim(), "isDefault",
				defaultPersonCheck.isChecked() ? "1" : "0");

		new HttpRequester().post(url, new AddContactCallback(this));
	}

	/** 获取一个实例 */
	public static AddContactAddressActivity getInstance() {
		return instance;
	}

	public static ArraySpinnerAdapter getProvinceAdapter(AddContactAddressActivity self) {
		return self.provinceAdapter;
	}

	public static List<AddressInfo> getProvinceList(AddContactAddressActivity self) {
		return self.provinceList;
	}

	public static List getCityList(AddContactAddressActivity self) {
		return self.cityList;
	}

	public static String[] getCityNames(AddContactAddressActivity self) {
		return self.cityNames;
	}

	public static List getDistrictList(AddContactAddressActivity self) {
		return self.districtList;
	}

	public static String[] getDistrictNames(AddContactAddressActivity self) {
		return self.districtNames;
	}

	public static String[] toNameArrayOf(AddContactAddressActivity self, List list) {
		return self.toNameArray(list);
	}

	public static CityDatabaseHelper getAddressRepository(AddContactAddressActivity self) {
		return self.addressRepository;
	}

	/**
	 * Stores the region text and returns it so the caller can also put it in a view in the same
	 * expression.
	 */
	public static String setRegionText(AddContactAddressActivity self, String regionText) {
		self.regionText = regionText;
		return regionText;
	}

	public static TextView getCityView(AddContactAddressActivity self) {
		return self.cityView;
	}

	public static String[] setDistrictNames(AddContactAddressActivity self, String[] value) {
		self.districtNames = value;
		return value;
	}

	public static String[] setCityNames(AddContactAddressActivity self, String[] value) {
		self.cityNames = value;
		return value;
	}

	public static List setCityList(AddContactAddressActivity self, List value) {
		self.cityList = value;
		return value;
	}

	public static List setDistrictList(AddContactAddressActivity self, List value) {
		self.districtList = value;
		return value;
	}

	public static int getType(AddContactAddressActivity self) {
		return self.type;
	}

	public static ArraySpinnerAdapter setDistrictAdapter(AddContactAddressActivity self,
			ArraySpinnerAdapter adapter) {
		self.districtAdapter = adapter;
		return adapter;
	}

	public static ArraySpinnerAdapter getDistrictAdapter(AddContactAddressActivity self) {
		return self.districtAdapter;
	}

	public static ArraySpinnerAdapter setCityAdapter(AddContactAddressActivity self,
			ArraySpinnerAdapter adapter) {
		self.cityAdapter = adapter;
		return adapter;
	}

	public static ArraySpinnerAdapter getCityAdapter(AddContactAddressActivity self) {
		return self.cityAdapter;
	}

	public static void runRegionCheck(AddContactAddressActivity self) {
		self.checkRegion();
	}

	/**
	 * Maps the codes from validateRegion to toasts and submits only on 100; the contact fields are
	 * not looked at.
	 */
	private void checkRegion() {
		int regionState = validateRegion();
		if (regionState == 1) {
			AppUtils.showToast(instance, "所在地区不能为空");
		} else if (regionState == 2) {
			AppUtils.showToast(instance, "街道地址不能为空");
		} else
			submitAddress();
	}

	public static void runContactCheck(AddContactAddressActivity self) {
		self.checkContact();
	}

	/**
	 * Same scheme for the contact form: codes 1, 2 and 3 each get their own toast, and anything
	 * else submits.
	 */
	private void checkContact() {
		int contactState = validateContact();
		if (contactState == 1) {
			AppUtils.showToast(instance, "联系人不能为空");
		} else if (contactState == 2) {
			AppUtils.showToast(instance, "手机号码不能为空");
		} else if (contactState == 3) {
			AppUtils.showToast(instance, "手机号码格式不正确");
		} else
			submitContact();

	}

	public static void runAllChecks(AddContactAddressActivity self) {
		self.checkAll();
	}

	/**
	 * Used when both sections are shown. It submits the address and the contact separately, so a
	 * complete address is sent even if the contact is empty, and both can be sent with their own
	 * progress and request.
	 */
	private void checkAll() {
		int validates = 0;
		if (validateRegion() == 100) {
			validates++;
			submitAddress();
		}

		// validateContact is evaluated again in the else branch. An invalid phone (3) still counts
		// in validates, so it gets its own toast and the general message below is not shown.
		if (validateContact() == 3) {
			validates++;
			AppUtils.showToast(instance, "手机号码格式不正确");
		} else if (validateContact() == 100) {
			validates++;
			submitContact();
		}
		// Only when neither part is complete, nor has a badly formatted phone: for example, region
		// blank and name blank gives 0 and shows this toast.
		if (validates == 0) {
			AppUtils.showToast(instance, "收货地址 和 联系人 之一的信息必须完整");
		}
	}

}
