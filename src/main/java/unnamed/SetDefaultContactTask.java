/*
 * Marks one contact as default in local state. doInBackground only records the key and reports
 * success. onPostExecute stores the key as the activity's default contact id, rewrites every
 * contact's id flag, and refreshes the list, between the progress dialog opened in onPreExecute
 * and closed here.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

import java.util.List;

/**
 * 设置默认联系人的方法类
 */
class SetDefaultContactTask extends AsyncTask<String, String, Boolean> {

    final ContactAddressAdapter adapter;

    /**将要设置默认的联系人的ID*/
    private String contactId = "";

    SetDefaultContactTask(ContactAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Boolean doInBackground(String... infos) {
        this.contactId = infos[0];
        return true;
    }

    /**
     * 显示设置默认联系人结果
     */
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        AppUtils.dismissProgress();

        if (result) {

            // The stored id is the one SyncContactAddressTask sends as defaultContactId.
            ContactAddressManagerActivity.setDefaultContactId(adapter.activity, contactId);
            AppUtils.showToast(adapter.activity, "设置默认联系人成功");

            List<ContactInfo> contacts = ContactAddressManagerActivity.getContacts(adapter.activity);

            // Writes 1 to matching contacts and 0 to the rest; getView and
            // ContactItemClickListener read 1 as the default.
            for (ContactInfo c : contacts) {
                if (c.getKey().equals(contactId)) {
                    c.setContactId(1);
                } else {
                    c.setContactId(0);
                }
            }

            ContactAddressManagerActivity.getContactAdapter(adapter.activity).notifyDataSetChanged();

        } else {
            AppUtils.showToast(adapter.activity, "设置默认联系人失败");
        }
    }

    /**
     * 开始设置联系人之前，初始化进度条
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(adapter.activity);
    }

}
