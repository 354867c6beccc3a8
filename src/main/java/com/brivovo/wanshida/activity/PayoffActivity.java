/*
 * Collects checkout details for the cart order passed in the intent under "cart2diinner", then
 * builds a createOrder URL and hands it to PayoffOrderSubmitTask. onCreate reads two preference
 * flags, binds views, wires clicks and sets which options are visible, then queues service request
 * 39 for the default contact and address. onResult receives that reply and also the reply to
 * request 14, which loads branches into the shared ShareLists.pendingItems list. The chosen branch
 * index and the contact and address ids (kept as view tags) are read together by submitOrder. The
 * contact and address pickers return through onActivityResult.
 */
package com.brivovo.wanshida.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils;
import unnamed.FilialeInfo;
import unnamed.BranchListResponse;
import unnamed.CartOrder;
import unnamed.ContactInfo;
import unnamed.ItemHolder;
import unnamed.ShareLists;
import unnamed.PayoffTypeSelectListener;
import unnamed.UrlBuilder;
import unnamed.ResultCallback;
import unnamed.ServiceTask;
import unnamed.ShippingAddress;
import unnamed.PayoffOrderSubmitTask;
import unnamed.PreferenceHelper;

public class PayoffActivity extends BaseActivity implements OnClickListener,
        ResultCallback {

    /**
     * Read once in onCreate. A later change to this setting
     * is not seen while this screen is alive.
     */
    private boolean shopDeliveryEnabled;
    /**
     * Read once in onCreate from isDeliverPayEnabled; refreshLayout shows the deliver-pay row only
     * when this is true and shop delivery is checked.
     */
    private boolean comeResumeEnabled;
    /**
     * The two request codes must stay distinct: onActivityResult tests contactRequestCode first,
     * so equal values would route address results into the contact branch.
     */
    public static int contactRequestCode = 0;
    public static int addressRequestCode = 1;
    private TextView shopInputText;
    private RelativeLayout bodyLayout;
    private RelativeLayout wapPayLayout;
    private RelativeLayout clientPayLayout;
    private RelativeLayout comePayLayout;
    private RelativeLayout deliverPayLayout;
    private Button okButton;
    private Button backButton;
    private RelativeLayout contactLayout;
    private RelativeLayout deliveryAddressLayout;
    private RelativeLayout comeResumeLayout;
    private RelativeLayout shopDeliveryLayout;
    private View comeResumeSeparator;
    /**
     * Rebuilt from ShareLists.pendingItems each time the branch dialog opens, so it includes
     * branches that arrived after onCreate.
     */
    public String[] shopNames;
    /**
     * Index into ShareLists.pendingItems; submitOrder reads the branch at this index. It starts at
     * 0 and changes only through the restore loop in setListener or setSelectedShopIndex.
     */
    private int selectedShopIndex;
    private TextView titleText;
    private TextView goodsDescText;
    private TextView returnDescText;
    private EditText remarkEdit;
    private EditText deliveryTimeEdit;
    private TextView shopText;
    private TextView mobileText;
    private View clientPayLine;
    private View wapPayLine;
    private View deliverPayLine;
    private RadioButton innerPayRadio;
    private RadioButton wapPayRadio;
    private RadioButton comePayRadio;
    private RadioButton deliverPayRadio;
    private RadioButton comeConsumeRadio;
    private RadioButton shopDeliveryRadio;
    private TextView shopDeliveryText;
    private TextView deliveryTimeText;
    private TextView contactNameText;
    private TextView contactPhoneText;
    private TextView addressText;
    private CartOrder orderInfo;
    String userId;
    public String branchId;
    public String branchName;
    public String contactPhone;
    String remark;
    String sendAddress;
    String sendTime;
    public String contactName;
    /**
     * Set by submitOrder from the checked radio: 1 in-app, 2 wap, 3 come pay, 4 deliver pay; 1 if
     * none is checked.
     */
    public int paymentType;
    /**
     * Set by submitOrder: 1 for come-consume (also the default), 0 for shop delivery.
     */
    public int consumeType;

    /**
     * Static setter that lets code outside the class store the picked branch index; it returns the
     * same index it stored.
     */
    public static int setSelectedShopIndex(PayoffActivity activity, int index) {
        activity.selectedShopIndex = index;
        return index;
    }

    public static TextView getShopInputText(PayoffActivity activity) {
        return activity.shopInputText;
    }

    public static CartOrder getOrderInfo(PayoffActivity activity) {
        return activity.orderInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopDeliveryEnabled = PreferenceHelper
                .isShopDeliveryEnabled(PayoffActivity.this);
        comeResumeEnabled = PreferenceHelper
                .isDeliverPayEnabled(PayoffActivity.this);
        setContentView(R.layout.activity_payoff);
        Intent intent = getIntent();
        orderInfo = (CartOrder) intent
                .getSerializableExtra("cart2diinner");
        // Views must be bound before setListener uses them. requestDefaultContactAddress comes last because its
        // reply fills the contact and address views.
        initViews();
        setListener();
        requestDefaultContactAddress();
    }

    /**
     * Asks only for defaults (isOnlyDefault=1). The activity is pushed to GetDataService before
     * the task is queued, and the reply comes back to onResult as command 39, which dismisses the
     * progress shown here.
     */
    private void requestDefaultContactAddress() {
        AppUtils.showProgress(PayoffActivity.this);
        GetDataService.pushActivity(PayoffActivity.this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("isOnlyDefault", "1");
        ServiceTask task = new ServiceTask(39, params);
        GetDataService.addRequest(task);
    }

    /**
     * Checks exactly the radio that belongs to the tapped payment row and clears the other three;
     * an id that matches no row changes nothing.
     */
    private void selectPayType(int id) {
        if (id == R.id.rl_paytype_client) {
            innerPayRadio.setChecked(true);
            wapPayRadio.setChecked(false);
            comePayRadio.setChecked(false);
            deliverPayRadio.setChecked(false);
        } else if (id == R.id.rl_paytype_wap) {
            innerPayRadio.setChecked(false);
            wapPayRadio.setChecked(true);
            comePayRadio.setChecked(false);
            deliverPayRadio.setChecked(false);
        } else if (id == R.id.rl_paytype_compay) {
            innerPayRadio.setChecked(false);
            wapPayRadio.setChecked(false);
            comePayRadio.setChecked(true);
            deliverPayRadio.setChecked(false);
        } else if (id == R.id.rl_paytype_deliver_pay) {
            innerPayRadio.setChecked(false);
            wapPayRadio.setChecked(false);
            comePayRadio.setChecked(false);
            deliverPayRadio.setChecked(true);
        }

    }

    /**
     * Rebuilds the text from its plain string, so any spans already on it are dropped, then
     * colours the chars from start up to end red. Both indices must lie within the text, or
     * setSpan throws IndexOutOfBoundsException.
     */
    private void highlightText(TextView textView, int start, int end) {
        SpannableString sp = new SpannableString(textView.getText().toString());
        sp.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    /**
     * h, g and i are the client, wap and come-pay enable flags. Come pay also needs come-consume
     * checked, and deliver pay needs shop delivery checked plus comeResumeEnabled. Only client,
     * wap and deliver pay have a separator line.
     */
    private void refreshLayout(boolean h, boolean g, boolean i) {
        clientPayLayout.setVisibility(h ? View.VISIBLE : View.GONE);
        clientPayLine.setVisibility(h ? View.VISIBLE : View.GONE);
        wapPayLayout.setVisibility(g ? View.VISIBLE : View.GONE);
        wapPayLine.setVisibility(g ? View.VISIBLE : View.GONE);

        if (comeConsumeRadio.isChecked() && i)
            comePayLayout.setVisibility(View.VISIBLE);
        else
            comePayLayout.setVisibility(View.GONE);

        if (shopDeliveryRadio.isChecked() && comeResumeEnabled) {
            deliverPayLayout.setVisibility(View.VISIBLE);
            deliverPayLine.setVisibility(View.VISIBLE);
        } else {
            deliverPayLayout.setVisibility(View.GONE);
            deliverPayLine.setVisibility(View.GONE);
        }

        // Picks a default payment by priority: come pay, then client, then wap, then deliver pay.
        // For example, with shop delivery checked, client off, wap on and deliver pay on, wap is
        // checked even though deliver pay is also shown. If no row is visible, the radios are left
        // as they were.
        if (comePayLayout.getVisibility() == View.VISIBLE) {
            innerPayRadio.setChecked(false);
            wapPayRadio.setChecked(false);
            comePayRadio.setChecked(true);
            deliverPayRadio.setChecked(false);
        } else if (clientPayLayout.getVisibility() == View.VISIBLE) {
            innerPayRadio.setChecked(true);
            wapPayRadio.setChecked(false);
            comePayRadio.setChecked(false);
            deliverPayRadio.setChecked(false);
        } else if (wapPayLayout.getVisibility() == View.VISIBLE) {
            innerPayRadio.setChecked(false);
            wapPayRadio.setChecked(true);
            comePayRadio.setChecked(false);
            deliverPayRadio.setChecked(false);
        } else if (deliverPayLayout.getVisibility() == View.VISIBLE) {
            innerPayRadio.setChecked(false);
            wapPayRadio.setChecked(false);
            comePayRadio.setChecked(false);
            deliverPayRadio.setChecked(true);
        }
    }

    private void initViews() {
        shopInputText = (TextView) findViewById(R.id.tv_payoff_shop_input);
        shopText = (TextView) findViewById(R.id.tv__shop);

        // 分店后面的*
        highlightText(shopText, 4, 5);
        mobileText = (TextView) findViewById(R.id.tv_payoff_moblie);

        // Same red mark at index 4 as the shop label, so the mobile label text must be at least
        // five characters long.
        highlightText(mobileText, 4, 5);
        deliveryTimeText = (TextView) findViewById(R.id.tv_deliveryTime);

        contactNameText = (TextView) findViewById(R.id.tv_payoff_receive_contact_name);
        contactPhoneText = (TextView) findViewById(R.id.tv_payoff_receive_contact_phone);
        addressText = (TextView) findViewById(R.id.tv_payoff_delivery_address_val);
        innerPayRadio = (RadioButton) findViewById(R.id.rb_innerpay);
        wapPayRadio = (RadioButton) findViewById(R.id.rb_wappay);
        comePayRadio = (RadioButton) findViewById(R.id.rb_comepay);
        deliverPayRadio = (RadioButton) findViewById(R.id.rb_deliver_pay);
        comeConsumeRadio = (RadioButton) findViewById(R.id.rb_come_consume);
        shopDeliveryRadio = (RadioButton) findViewById(R.id.rb_shop_delivery);

        backButton = (Button) findViewById(R.id.topbar_left_btn);
        backButton.setVisibility(View.VISIBLE);
        okButton = (Button) findViewById(R.id.btn_payoff_ok);
        bodyLayout = (RelativeLayout) findViewById(R.id.rl_payoff_body0);
        clientPayLayout = (RelativeLayout) findViewById(R.id.rl_paytype_client);
        wapPayLayout = (RelativeLayout) findViewById(R.id.rl_paytype_wap);
        comePayLayout = (RelativeLayout) findViewById(R.id.rl_paytype_compay);
        deliverPayLayout = (RelativeLayout) findViewById(R.id.rl_paytype_deliver_pay);
        contactLayout = (RelativeLayout) findViewById(R.id.rl_payoff_body_contact);
        titleText = (TextView) findViewById(R.id.topbar_title_tv);
        titleText.setText(getString(R.string.payoff_pay));
        goodsDescText = (TextView) findViewById(R.id.tv_payoff_goods_desc);
        remarkEdit = (EditText) findViewById(R.id.et_payoff_remark);
        deliveryTimeEdit = (EditText) findViewById(R.id.et_deliveryTime);
        clientPayLine = findViewById(R.id.rl_paytype_client_line);
        wapPayLine = findViewById(R.id.rl_paytype_wap_line);
        deliverPayLine = findViewById(R.id.rl_paytype_deliver_pay_line);
        returnDescText = (TextView) findViewById(R.id.tv_return_desc);
        comeResumeLayout = (RelativeLayout) findViewById(R.id.rl_com_resume);
        shopDeliveryLayout = (RelativeLayout) findViewById(R.id.rl_shop_delivery);
        comeResumeSeparator = findViewById(R.id.v_com_resume_sep);
        deliveryAddressLayout = (RelativeLayout) findViewById(R.id.rl_delivery_address);
        shopDeliveryText = (TextView) findViewById(R.id.tv_shop_delivery);
    }

    /**
     * Besides registering clicks, this fills the price label, sets which payment rows are visible,
     * restores the saved branch and applies the shop-delivery setting. It must run after
     * initViews.
     */
    private void setListener() {
        shopInputText.setOnClickListener(this);
        okButton.setOnClickListener(this);
        bodyLayout.setOnClickListener(this);
        clientPayLayout.setOnClickListener(this);
        wapPayLayout.setOnClickListener(this);
        comePayLayout.setOnClickListener(this);
        deliverPayLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deliveryAddressLayout.setOnClickListener(this);
        // This must come before the highlight below, because the highlight reads this text back to
        // find where the price starts.
        goodsDescText.setText(getTotalPriceText());
        contactLayout.setOnClickListener(this);
        deliveryTimeEdit.setOnClickListener(this);
        shopDeliveryText.setOnClickListener(this);
        shopDeliveryRadio.setOnClickListener(this);

        String priceDesc = getString(R.string.payoff_total_price);
        String priceText = goodsDescText.getText().toString();
        // The label is built as the prefix plus the price, so s is 0. For example, a 3-char prefix
        // followed by "12.50" makes the red span run from 3 to 8.
        int s = priceText.indexOf(priceDesc);
        // 总价格部分高亮显示
        highlightText(goodsDescText, s + priceDesc.length(),
                priceText.length());
        // Sets the initial payment rows and default choice, using the consume radios as the layout
        // leaves them checked.
        this.refreshLayout(PreferenceHelper.isClientPayEnabled(PayoffActivity.this),
                PreferenceHelper.isWapPayEnabled(PayoffActivity.this),
                PreferenceHelper.isComePayEnabled(PayoffActivity.this));
        if (!PreferenceHelper.isReturnDescHidden(PayoffActivity.this)) {
            returnDescText.setVisibility(View.VISIBLE);
        } else {
            returnDescText.setVisibility(View.GONE);
        }
        // Fills shopNames now, although showShopDialog rebuilds it before each use.
        buildShopNames();

        String shopId = PreferenceHelper
                .getSavedBranchId(PayoffActivity.this);

        // This restores the branch saved by submitOrder. If ShareLists.pendingItems has not been loaded
        // yet, nothing matches and the shop field stays empty. The loop does not stop at a match,
        // so the last match wins.
        if (!TextUtils.isEmpty(shopId)) {
            for (int k = 0; k < ShareLists.pendingItems.size(); k++) {
                FilialeInfo branch = (FilialeInfo) ShareLists.pendingItems.get(k);
                if (branch.branchId.equals(shopId)) {
                    shopInputText.setText(branch.shopName);
                    selectedShopIndex = k;
                }

            }
        }

        showShopDelivery();
    }

    /**
     * Shows or hides the shop-delivery row and its separator from a flag read once. The
     * come-consume row's click listener is registered here instead of in setListener, whatever the
     * flag is.
     */
    private void showShopDelivery() {
        if (shopDeliveryEnabled == false) {
            shopDeliveryLayout.setVisibility(View.GONE);
            comeResumeSeparator.setVisibility(View.GONE);
        } else {
            shopDeliveryLayout.setVisibility(View.VISIBLE);
            comeResumeSeparator.setVisibility(View.VISIBLE);
        }
        comeResumeLayout.setOnClickListener(this);
    }

    /**
     * The prefix string here is the same one setListener searches for to place the red price span.
     */
    private String getTotalPriceText() {
        StringBuffer sb = new StringBuffer();
        sb.append(getString(R.string.payoff_total_price));
        sb.append(orderInfo.getTotalPriceText());
        return sb.toString();

    }

    /**
     * Array positions mirror ShareLists.pendingItems, so the index picked in the dialog can be used
     * directly as selectedShopIndex.
     */
    private void buildShopNames() {
        shopNames = new String[ShareLists.pendingItems.size()];
        for (int i = 0; i < shopNames.length; i++) {
            shopNames[i] = ((FilialeInfo) ShareLists.pendingItems.get(i)).getMName();
        }
    }

    /**
     * Calls buildShopNames first, so branches added by the command 14 reply appear. The listener
     * gets this activity to handle the tapped item.
     */
    private void showShopDialog() {
        buildShopNames();
        AlertDialog.Builder builder = new AlertDialog.Builder(PayoffActivity.this);
        builder.setTitle("请选择分店");
        builder.setItems(shopNames, new PayoffTypeSelectListener(this));
        builder.create();
        builder.show();
    }

    /**
     * Enables the delivery time field and swaps the consume radios. The payment flags are then
     * re-read so the deliver-pay row and the default payment follow the new mode.
     */
    private void selectShopDelivery() {
        deliveryTimeEdit.setEnabled(true);
        comeConsumeRadio.setChecked(false);
        shopDeliveryRadio.setChecked(true);
        this.refreshLayout(PreferenceHelper.isClientPayEnabled(PayoffActivity.this),
                PreferenceHelper.isWapPayEnabled(PayoffActivity.this),
                PreferenceHelper.isComePayEnabled(PayoffActivity.this));
    }

    /**
     * Disables the delivery time field, but any text already in it stays there and submitOrder
     * still sends it as sendTime.
     */
    private void selectComeConsume() {
        deliveryTimeEdit.setEnabled(false);
        comeConsumeRadio.setChecked(true);
        shopDeliveryRadio.setChecked(false);
        this.refreshLayout(PreferenceHelper.isClientPayEnabled(PayoffActivity.this),
                PreferenceHelper.isWapPayEnabled(PayoffActivity.this),
                PreferenceHelper.isComePayEnabled(PayoffActivity.this));
    }

    /**
     * The current contact id comes from the name view's tag. When no contact has been set, the tag
     * is null and String.valueOf turns it into the string "null".
     */
    private void openContactPicker() {
        Intent intent = new Intent(PayoffActivity.this,
                ContactAddressManagerActivity.class);
        intent.putExtra(ContactAddressManagerActivity.ONLY_CONTACT_KEY, true);
        String contactId = String.valueOf(contactNameText.getTag());
        intent.putExtra(ContactAddressManagerActivity.CURRENT_CONTACT_ID_KEY, contactId);
        startActivityForResult(intent, contactRequestCode);
    }

    /**
     * The address picker opens only in shop-delivery mode; otherwise a toast is shown. The current
     * address id comes from the view tag, which becomes "null" when unset.
     */
    private void openAddressPicker() {
        if (!shopDeliveryRadio.isChecked()) {
            AppUtils.showToast(this,
                    getString(R.string.payoff_consume_choice_shop_dilever));
        } else {
            Intent intent = new Intent(PayoffActivity.this,
                    ContactAddressManagerActivity.class);
            intent.putExtra(ContactAddressManagerActivity.ONLY_ADDRESS_KEY, true);
            String addressId = String.valueOf(addressText.getTag());
            intent.putExtra(ContactAddressManagerActivity.CURRENT_CONTACT_ADDR_KEY, addressId);
            startActivityForResult(intent, addressRequestCode);
        }
    }

    /**
     * Command 14 carries no params. Its reply in onResult appends the branches to
     * ShareLists.pendingItems and opens the dialog.
     */
    private void loadShops() {
        AppUtils.showProgress(PayoffActivity.this);
        GetDataService.pushActivity(PayoffActivity.this);
        ServiceTask task = new ServiceTask(14);
        GetDataService.addRequest(task);
    }

    /**
     * Passes the same order object under the same extra key that PayoffOrderItemActivity reads.
     */
    private void openOrderItems() {
        Intent intent = new Intent(this, PayoffOrderItemActivity.class);
        intent.putExtra("cart2diinner", orderInfo);
        this.startActivity(intent);
    }

    /**
     * The text "100" from validateForm means every check passed. Any other text is a message to
     * show, and the focus moves to the field that failed.
     */
    private void checkAndSubmit() {
        ItemHolder validateResult = validateForm();
        if (!validateResult.getText().equals("100")) {
            AppUtils.showToast(PayoffActivity.this,
                    validateResult.getText());
            validateResult.getView().requestFocus();
        } else {
            submitOrder();
        }
    }

    /**
     * The checks run in order and the first failure wins. For example, an empty phone and an empty
     * shop report only the phone message. The remark is trimmed before the 60-char limit, so 65
     * chars whose last five are spaces still pass.
     */
    private ItemHolder validateForm() {
        ItemHolder field = new ItemHolder();
        if (contactPhoneText.getText().toString().equals("")) {
            field.setText("请选择收货人及联系方式");
            field.setView(contactPhoneText);
        } else if (shopDeliveryRadio.isChecked()
                && addressText.getText().length() == 0) {
            field.setText("请选择配送地址");
            field.setView(addressText);
        } else if (shopInputText.getText().length() == 0) {
            field.setText("分店还没选");
            field.setView(shopInputText);
        } else if (remarkEdit.getText().toString().trim().length() > 60) {
            field.setText("备注最多为60个字");
            field.setView(remarkEdit);
        } else {
            field.setText("100");
        }
        return field;
    }

    /**
     * Relies on checkAndSubmit having run, since a non-empty shop field is taken to mean that
     * selectedShopIndex points at a loaded branch. The branch id is saved before sending, so the
     * next checkout preselects it.
     */
    private void submitOrder() {
        userId = AppUtils.currentUser.getUserId();
        branchId = ((FilialeInfo) ShareLists.pendingItems.get(selectedShopIndex)).branchId;
        branchName = ((FilialeInfo) ShareLists.pendingItems.get(selectedShopIndex)).shopName;
        remark = remarkEdit.getText().toString();
        contactPhone = contactPhoneText.getText().toString();
        contactName = contactNameText.getText().toString();
        paymentType = 1;
        if (innerPayRadio.isChecked()) {
            paymentType = 1;
        } else if (wapPayRadio.isChecked()) {
            paymentType = 2;
        } else if (comePayRadio.isChecked()) {
            paymentType = 3;
        } else if (deliverPayRadio.isChecked()) {
            paymentType = 4;
        }
        consumeType = 1;
        if (comeConsumeRadio.isChecked()) {
            consumeType = 1;
        } else if (shopDeliveryRadio.isChecked()) {
            consumeType = 0;
        }
        sendAddress = addressText.getText().toString();
        sendTime = deliveryTimeEdit.getText().toString();
        String contactId = String.valueOf(contactNameText.getTag());
        String addrId = String.valueOf(addressText.getTag());
        PreferenceHelper.saveBranchId(PayoffActivity.this, branchId);
        // The single-argument URLEncoder.encode uses the platform default charset. It wraps only
        // remark, phone, contact name, address and send time; the ids, the goods param and the
        // numeric codes go in as they are, and unset tags arrive as "null".
        String url = UrlBuilder.buildShopUrl("createOrder", "uid", userId, "remark",
                URLEncoder.encode(remark), "branchID", branchId, "goods",
                orderInfo.getGoodsParam(), "phone",
                URLEncoder.encode(contactPhone), "contactName",
                URLEncoder.encode(contactName), "consumeType", consumeType
                        + "", "sendAddress", URLEncoder.encode(sendAddress),
                "sendTime", URLEncoder.encode(sendTime), "payment",
                paymentType + "", "contactId", contactId, "addressId", addrId);
        new PayoffOrderSubmitTask(PayoffActivity.this, url).execute();
    }

    /**
     * result[0] is the command number and result[1] its payload; commands other than 39 and 14 are
     * ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object... result) {
        int cmd = (Integer) result[0];
        switch (cmd) {
            // The payload is an Object[] holding contacts at index 0 and addresses at index 1.
            // Only the first entry of each list is shown. A null payload leaves the fields empty,
            // so validation later asks for a contact.
            case 39:
                AppUtils.dismissProgress();
                if (result[1] != null) {
                    Object[] myData = (Object[]) result[1];
                    List<ContactInfo> contactInfoList = (List<ContactInfo>) myData[0];
                    if (contactInfoList.size() > 0) {
                        ContactInfo ci = contactInfoList.get(0);
                        contactNameText.setText(ci.getContactName());
                        contactNameText.setTag(ci.getKey());
                        contactPhoneText.setText(ci.getContactPhone());
                    }

                    List<ShippingAddress> shippingAddressList = (List<ShippingAddress>) myData[1];
                    if (shippingAddressList.size() > 0) {
                        ShippingAddress sa = shippingAddressList.get(0);
                        // The address parts are joined with no separator between them.
                        addressText.setText(sa.getProvince()
                                + sa.getCity() + sa.getDistrict()
                                + sa.getStreet());
                        addressText.setTag(sa.getUniqueKey());
                    }
                }

                break;
            // Branches are appended, not replaced, and onClick loads them only while the list is
            // empty. A reply without code 100 just dismisses the progress.
            case 14:
                AppUtils.dismissProgress();
                BranchListResponse data = (BranchListResponse) result[1];
                if (data != null && data.code == 100) {
                    for (FilialeInfo branch : (List<FilialeInfo>) data.branches) {
                        ShareLists.pendingItems.add(branch);
                    }
                    showShopDialog();
                }

                break;
            default:
                break;
        }
    }

    /**
     * A result is accepted only when its "name" or "addr" extra is present, whatever resultCode
     * holds. The id extra becomes the tag that openContactPicker, openAddressPicker and
     * submitOrder read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == contactRequestCode) {
            if (data != null && data.getStringExtra("name") != null) {
                contactNameText.setText(data.getStringExtra("name"));
                contactPhoneText.setText(data.getStringExtra("phone"));
                contactNameText.setTag(data.getStringExtra("id"));
            }
        } else if (requestCode == addressRequestCode) {
            if (data != null && data.getStringExtra("addr") != null) {
                addressText.setText(data.getStringExtra("addr"));
                addressText.setTag(data.getStringExtra("id"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first tap loads branches from the service, and later taps reuse the shared list that
        // stays loaded.
        if (id == R.id.tv_payoff_shop_input) {
            if (ShareLists.pendingItems.size() == 0) {
                loadShops();
            } else {
                showShopDialog();
            }

        } else if (id == R.id.rl_paytype_client) {
            this.selectPayType(v.getId());
        } else if (id == R.id.rl_paytype_wap) {
            this.selectPayType(v.getId());
        } else if (id == R.id.rl_paytype_compay) {
            this.selectPayType(v.getId());
        } else if (id == R.id.btn_payoff_ok) {
            checkAndSubmit();
        } else if (id == R.id.rl_payoff_body0) {
            openOrderItems();
        } else if (id == R.id.topbar_left_btn) {
            this.finish();
        } else if (id == R.id.rl_delivery_address) {
            openAddressPicker();
        } else if (id == R.id.rl_paytype_deliver_pay) {
            this.selectPayType(v.getId());
        } else if (id == R.id.rl_payoff_body_contact) {
            openContactPicker();
        } else if (id == R.id.tv_shop_delivery
                || id == R.id.rb_shop_delivery) {
            selectShopDelivery();
        } else if (id == R.id.rl_com_resume) {
            selectComeConsume();
        }

    }
}
