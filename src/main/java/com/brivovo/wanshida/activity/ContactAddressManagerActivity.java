/*
 * Shows the user's saved contacts and shipping addresses in two list views, either as two
 * switchable tabs or as one list when the caller sets the only-contact or only-address extra.
 * onCreate reads the intent extras, wires the lists and adapters and calls loadData, which queues
 * service task 39 through GetDataService. The answer arrives in onResult, which refills the
 * contacts and addresses lists, records the default entries and redraws the active tab. Returning
 * from the add page with result 100 reloads everything. Static accessors at the end let helper
 * listener and task classes read and change the private state.
 */
package com.brivovo.wanshida.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddAddressClickListener;
import unnamed.AddressListAdapter;
import unnamed.AddressPickListener;
import unnamed.AppUtils;
import unnamed.ContactAddressAdapter;
import unnamed.ContactInfo;
import unnamed.DialogConfirmListener;
import unnamed.DismissDialogClickListener;
import unnamed.ErrorLayoutBuilder;
import unnamed.ResultCallback;
import unnamed.ReturnAddressListener;
import unnamed.ServiceTask;
import unnamed.ShippingAddress;
import unnamed.SyncContactAddressTask;

/**
 * 常用联系人
 */
public class ContactAddressManagerActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * Assigned in onCreate, so it refers to the most recently created screen and not necessarily
     * to one that is still showing.
     */
    public static ContactAddressManagerActivity instance;

    /**
     * Set from ONLY_CONTACT_KEY in onCreate. When true, it hides the tab bar, fixes the contact
     * list as the only view and selects type 2 for the add page. If both flags are true, this one
     * wins in every branch that checks them.
     */
    private boolean onlyContact = false;

    /**
     * Set from ONLY_ADDRESS_KEY in onCreate. It has the same effects as onlyContact, but for the
     * address list, and type 1 is sent to the add page.
     */
    private boolean onlyAddress = false;
    //当前选中的联系人id
    private String currentContactId = "";

    //当前选中的地址
    private String currentContactAddr = "";

    private TextView titleView;

    private Button backButton, addButton;

    private LinearLayout tabLayout, contentLayout;

    private Button contactTabButton, addressTabButton;

    private ListView contactListView;

    private ListView addressListView;

    private List contacts;

    private List addresses;

    private ContactAddressAdapter contactAdapter;

    private AddressListAdapter addressAdapter;

    /**
     * 0 means the contact tab and 1 means the address tab. reloadData and onResult read it to
     * redraw whichever tab was open.
     */
    private int selectedTab = 0;

    /**
     * Not touched in this file; other classes reach it through getSelectedContacts.
     */
    private List<String> selectedContacts = new ArrayList<String>();

    private List<String> selectedAddresses = new ArrayList<String>();

    /**
     * Intent extra keys read in onCreate. Callers must use these exact strings for the flags and
     * the current selection to take effect.
     */
    public static String ONLY_CONTACT_KEY = "KEY_ONLY_CONTACT";

    public static String ONLY_ADDRESS_KEY = "KEY_ONLY_ADDRESS";

    public static String CURRENT_CONTACT_ID_KEY = "KEY_CURRENT_CONTACT_ID";

    public static String CURRENT_CONTACT_ADDR_KEY = "KEY_CURRENT_CONTACT_ADDR";

    /**
     * Key of the last contact in a result whose getContactId() equals 1. It stays "" until such an
     * entry arrives, and it keeps its old value if a later result has none.
     */
    private String defaultContactId = "";

    /**
     * Key from getUniqueKey() of the last address whose getAddressId() equals 1. It follows the
     * same rules as defaultContactId.
     */
    private String defaultAddressId = "";

    int counter = 0;

    /**
     * The latest sync-failure dialog, kept so the dialog listeners can reach it through getDialog.
     */
    private Dialog dialog;

    // 加载联系人和地址信息
    private void loadData() {
        // The progress indicator is shown before the request is queued. onResult dismisses it when
        // task 39 answers.
        AppUtils.showProgress(this);
        // The activity is handed to the service before the request is added. Results come back to
        // onResult through the ResultCallback interface.
        GetDataService.pushActivity(this);
        HashMap params = new HashMap();
        params.put("isOnlyDefault", "0");
        ServiceTask task = new ServiceTask(39, params);
        GetDataService.addRequest(task);
    }

    /**
     * 从添加联系人或地址的页面返回,需刷新数据
     */
    private void reloadData() {
        // The tab redraw below uses the lists as they are now. onResult redraws again when task 39
        // answers with fresh data.
        loadData();
        if (!onlyAddress && !onlyContact) {
            if (selectedTab == 0) {
                showContactTab();
            } else if (selectedTab == 1) {
                showAddressTab();
            }
        }
    }

    private void onBackAction() {
        // In single-list mode, back simply closes the screen. In tab mode, SyncContactAddressTask
        // runs with false instead of finishing directly.
        if (onlyAddress || onlyContact) {
            finish();
        } else {
            new SyncContactAddressTask(this, false).execute();
        }
    }

    /**
     * Opens the add page. The type extra is 2 for contact only, 1 for
     * address only and 3 for both. Result code 100 on request 0 triggers reloadData.
     */
    private void startAddContactAddress() {
        Intent intent = new Intent(this, AddContactAddressActivity.class);
        if (onlyContact) {
            intent.putExtra("type", 2);
        } else if (onlyAddress) {
            intent.putExtra("type", 1);
        } else {
            intent.putExtra("type", 3);
        }

        // Request code 0 is the only code onActivityResult handles.
        startActivityForResult(intent, 0);
    }
   //显示联系人tab
    private void showContactTab() {
        contactListView.setVisibility(View.VISIBLE);
        addressListView.setVisibility(View.GONE);
        // Removes any earlier empty-state view first, so at most one is shown at a time.
        contentLayout.removeAllViews();
        contactTabButton.setBackgroundColor(Color.TRANSPARENT);
        contactTabButton.setTextColor(getResources().getColor(R.color.contactManagerSelected));
        addressTabButton.setTextColor(getResources().getColor(R.color.contactManagerUnSelected));
        addressTabButton.setBackgroundColor(getResources().getColor(R.color.contactManagerUnSelectedBg));
        selectedTab = 0;
        // An empty contact list hides the list and puts error layout kind 14 in its place.
        if (contacts.size() <= 0) {
            contactListView.setVisibility(View.GONE);
            contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(this, 14));
        }
    }

    //显示地址tab
    private void showAddressTab() {
        contactListView.setVisibility(View.GONE);
        addressListView.setVisibility(View.VISIBLE);
        // Clears a previous empty-state view before a new one can be added below.
        contentLayout.removeAllViews();
        addressTabButton.setBackgroundColor(Color.TRANSPARENT);
        contactTabButton.setBackgroundColor(getResources().getColor(R.color.contactManagerUnSelectedBg));
        addressTabButton.setTextColor(getResources().getColor(R.color.contactManagerSelected));
        contactTabButton.setTextColor(getResources().getColor(R.color.contactManagerUnSelected));
        selectedTab = 1;
        // When there are no addresses, error layout kind 15 is added to contentLayout.
        if (addresses.size() <= 0) {
            contactListView.setVisibility(View.GONE);
            contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(this, 15));
        }
    }

    // Activity 跳转返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                // Only result code 100 triggers a reload. Any other code, including a cancelled
                // add page, leaves the lists unchanged.
                if (resultCode == 100) {
                    reloadData();
                }
                break;
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_contact_tab) {
            showContactTab();
        } else if (v.getId() == R.id.btn_address_tab) {
            showAddressTab();
        } else if(v.getId() == R.id.btn_add) {
        	// The add button does not open the add page itself. It runs SyncContactAddressTask
        	// with true, and other classes can open the page through openAddPage.
        	new SyncContactAddressTask(this, true).execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_address_manager);
        // getStringExtra returns null when the caller did not put the extra, which replaces the ""
        // defaults.
        currentContactId = getIntent().getStringExtra(CURRENT_CONTACT_ID_KEY);
        currentContactAddr = getIntent().getStringExtra(CURRENT_CONTACT_ADDR_KEY);
        instance = this;
        // 初始化Title
        titleView = (TextView) findViewById(R.id.topbar_title_tv);
        titleView.setText(getResources().getString(R.string.contact_address_manager_title));

        backButton = (Button) findViewById(R.id.topbar_left_btn);
        backButton.setVisibility(View.VISIBLE);
        // The top-bar back button uses a separate listener; the hardware back key goes through
        // onKeyDown and onBackAction.
        backButton.setOnClickListener(new AddAddressClickListener(this));
        addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
        tabLayout = (LinearLayout) findViewById(R.id.ll_payoff_contact_tab);
        contactTabButton = (Button) findViewById(R.id.btn_contact_tab);
        addressTabButton = (Button) findViewById(R.id.btn_address_tab);
        contactTabButton.setOnClickListener(this);
        addressTabButton.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.ll_whole_view);

        contactListView = (ListView) findViewById(R.id.list_contact);
        AddressPickListener contactListener = new AddressPickListener(this);
        contactListView.setOnItemClickListener(contactListener);

        ReturnAddressListener addressListener = new ReturnAddressListener(this);
        addressListView = (ListView) findViewById(R.id.list_address);
        addressListView.setOnItemClickListener(addressListener);

        // The mode flags are read here and applied below to the tab bar, the list visibility, the
        // add button text and the title.
        onlyContact = getIntent().getBooleanExtra(ONLY_CONTACT_KEY, false);
        onlyAddress = getIntent().getBooleanExtra(ONLY_ADDRESS_KEY, false);

        if (onlyContact || onlyAddress) {
            tabLayout.setVisibility(View.GONE);
        }
        // 初始化用户信息
        contacts = new ArrayList();
        addresses = new ArrayList();
        contactAdapter = new ContactAddressAdapter(this, this);
        contactListView.setAdapter(contactAdapter);
        addresses = new ArrayList();
        addressAdapter = new AddressListAdapter(this, this);
        addressListView.setAdapter(addressAdapter);

        if (onlyContact) {
            contactListView.setVisibility(View.VISIBLE);
            addressListView.setVisibility(View.GONE);
            addButton.setText(getString(R.string.contact_manager_add_contact));
            titleView.setText(getString(R.string.contact_manager_manage_contact));
        } else if (onlyAddress) {
            contactListView.setVisibility(View.GONE);
            addressListView.setVisibility(View.VISIBLE);
            addButton.setText(getString(R.string.contact_manager_add_address));
            titleView.setText(getString(R.string.contact_manager_manage_address));
        } else {
            addButton.setText(getString(R.string.contact_manager_add));
            titleView.setText(getString(R.string.contact_manager_manage_contact_address));
        }
        // Loading starts last, because onResult uses the lists, adapters and views set up above.
        loadData();
    }

    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Only the first back key event, with repeat count 0, is consumed and sent to
        // onBackAction. Other keys and repeated back events get the default handling.
        if (keyCoder == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackAction();
            return true;
        } else {
            return super.onKeyDown(keyCoder, event);
        }
    }

    // 显示提示框
    private void showSyncFailDialog(final boolean exit) {
        // Builds a custom two-button dialog. The exit flag is passed on to the confirm listener,
        // and cancel gets DismissDialogClickListener.
        View parent = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
        TextView content = (TextView) parent.findViewById(R.id.dialog_message);
        Button btnCancel = (Button) parent.findViewById(R.id.dialog_cancel);
        Button btnSure = (Button) parent.findViewById(R.id.dialog_sure);
        TextView title = (TextView) parent.findViewById(R.id.dialog_title);
        title.setText("提示");
        content.setText("数据同步失败，确实要离开该页面吗");
        btnCancel.setText("取消");
        btnSure.setText("确定");
        // 取消按钮
        btnCancel.setOnClickListener(new DismissDialogClickListener(this));
        // 确定按钮
        btnSure.setOnClickListener(new DialogConfirmListener(this, exit));

        dialog = new Dialog(this, R.style.blank_dialog);
        dialog.setContentView(parent);
        dialog.show();
    }

    @Override
    public void onResult(Object... result) {
        // Runs for every result, so any earlier error or empty-state view is cleared before the
        // result is handled.
        contentLayout.removeAllViews();

        // result[0] is the task id, result[1] the payload and result[2] a status code. Code 1
        // shows error layout kind 0, codes 2 and 3 show kind 1, and any other code is treated as
        // data.
        if ((Integer) result[0] == 39) {
            AppUtils.dismissProgress();
            int code = (Integer) result[2];
            if (code == 1) {
                contactListView.setVisibility(View.GONE);
                addressListView.setVisibility(View.GONE);
                contentLayout.removeAllViews();
                contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(this, 0));
            } else if (code == 3 || code == 2) {
                contactListView.setVisibility(View.GONE);
                addressListView.setVisibility(View.GONE);
                contentLayout.removeAllViews();
                contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(this, 1));
            } else {
                // If the payload is null under a data code, the lists keep their previous
                // contents.
                if (result[1] != null) {
                    // objects[0] holds the contacts and objects[1] the addresses.
                    Object[] objects = (Object[]) result[1];
                    // 取得联系人信息
                    List allContacts = (List) objects[0];
                    if (contacts == null) {
                        contacts = new ArrayList();
                    }
                    // The list is cleared and refilled in place rather than replaced, so the
                    // object handed out by getContacts stays the same.
                    contacts.clear();
                    for (int i = 0; i < allContacts.size(); i++) {
                        // Each contact with id 1 overwrites defaultContactId, so if several match,
                        // the last one wins.
                        if (((ContactInfo) allContacts.get(i)).getContactId() == 1) {
                            defaultContactId = ((ContactInfo) allContacts.get(i)).getKey();
                        }
                        contacts.add(allContacts.get(i));
                    }

                    contactAdapter.notifyDataSetChanged();

                    // 取得配送地址信息
                    List allAddresses = (List) objects[1];
                    if (addresses == null) {
                        addresses = new ArrayList();
                    }
                    addresses.clear();
                    for (int i = 0; i < allAddresses.size(); i++) {
                        // Same scan as for contacts: the last address whose id is 1 supplies
                        // defaultAddressId.
                        if (((ShippingAddress) allAddresses.get(i)).getAddressId() == 1) {
                            defaultAddressId = ((ShippingAddress) allAddresses.get(i)).getUniqueKey();
                        }
                        addresses.add(allAddresses.get(i));
                    }
                    addressAdapter.notifyDataSetChanged();
                }
            }
            // The redraw runs after both the error and the data branches. Single-list mode takes
            // priority, then the remembered tab.
            if (onlyContact) {
                showContactTab();
            } else if (onlyAddress) {
                showAddressTab();
            } else if (selectedTab == 0) {
                showContactTab();
            } else if (selectedTab == 1) {
                showAddressTab();
            }
        }
    }

    /**
     * The static accessors below expose private fields and methods to helper classes. Each setter
     * returns the value it assigned.
     */
    public static String setDefaultContactId(ContactAddressManagerActivity activity, String str) {
        return activity.defaultContactId = str;
    }

    public static void handleBack(ContactAddressManagerActivity activity) {
        activity.onBackAction();
    }

    public static void showSyncFailDialogFor(ContactAddressManagerActivity activity, boolean exit) {
        activity.showSyncFailDialog(exit);
    }

    public static ContactAddressAdapter getContactAdapter(ContactAddressManagerActivity activity) {
        return activity.contactAdapter;
    }

    public static String setDefaultAddressId(ContactAddressManagerActivity activity, String str) {
        return activity.defaultAddressId = str;
    }

    public static AddressListAdapter getAddressAdapter(ContactAddressManagerActivity activity) {
        return activity.addressAdapter;
    }

    public static List getContacts(ContactAddressManagerActivity activity) {
        return activity.contacts;
    }

    public static String getCurrentContactId(ContactAddressManagerActivity activity) {
        return activity.currentContactId;
    }

    public static boolean isOnlyContact(ContactAddressManagerActivity activity) {
        return activity.onlyContact;
    }

    public static ListView getContactListView(ContactAddressManagerActivity activity) {
        return activity.contactListView;
    }

    public static List<String> getSelectedContacts(ContactAddressManagerActivity activity) {
        return activity.selectedContacts;
    }

    public static List getAddresses(ContactAddressManagerActivity activity) {
        return activity.addresses;
    }

    public static String getCurrentContactAddr(ContactAddressManagerActivity activity) {
        return activity.currentContactAddr;
    }

    public static boolean isOnlyAddress(ContactAddressManagerActivity activity) {
        return activity.onlyAddress;
    }

    public static ListView getAddressListView(ContactAddressManagerActivity activity) {
        return activity.addressListView;
    }

    public static List<String> getSelectedAddresses(ContactAddressManagerActivity activity) {
        return activity.selectedAddresses;
    }

    public static String getDefaultContactId(ContactAddressManagerActivity activity) {
        return activity.defaultContactId;
    }

    public static String getDefaultAddressId(ContactAddressManagerActivity activity) {
        return activity.defaultAddressId;
    }

    /**
     * Lets other classes, such as the sync task run by the add button, open the add page.
     */
    public static void openAddPage(ContactAddressManagerActivity activity) {
        activity.startAddContactAddress();
    }

    /**
     * Returns null until showSyncFailDialog has run at least once.
     */
    public static Dialog getDialog(ContactAddressManagerActivity activity) {
        return activity.dialog;
    }
}
