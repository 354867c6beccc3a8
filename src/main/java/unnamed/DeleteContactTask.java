/*
 * Removes a contact from the screen's local state; no request is made here. doInBackground only
 * records the key and reports success. onPostExecute, on the main thread, adds the key to the
 * selected-contacts list that SyncContactAddressTask later sends as delContactIds. It also drops
 * matching entries from the contact list and refreshes the adapter, between the progress dialog
 * opened in onPreExecute and closed here.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

import java.util.Iterator;
import java.util.List;

/**
 * 删除联系人的方法类
 */
class DeleteContactTask extends AsyncTask<String, String, Boolean> {

    final ContactAddressAdapter adapter;

    /**要删除的联系人ID*/
    private String contactId = "";

    DeleteContactTask(ContactAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Boolean doInBackground(String... infos) {

        this.contactId = infos[0];
        return true;
    }

    /**
     * 显示删除联系人的结果
     */
    @Override
    protected void onPostExecute(Boolean result) {

        super.onPostExecute(result);

        AppUtils.dismissProgress();

        if (result) {

            ContactAddressManagerActivity.getSelectedContacts(adapter.activity).add(contactId);

            AppUtils.showToast(adapter.activity, "删除联系人成功");

            List<ContactInfo> contacts = ContactAddressManagerActivity.getContacts(adapter.activity);

            // Iterator.remove lets entries be dropped while looping without a
            // ConcurrentModificationException; every entry with the key is removed, not just the
            // first.
            for (Iterator<ContactInfo> iter = contacts.iterator(); iter.hasNext();) {

                if (iter.next().getKey().equals(contactId)) {

                    iter.remove();
                }
            }

            ContactAddressManagerActivity.getContactAdapter(adapter.activity).notifyDataSetChanged();

        } else {
            AppUtils.showToast(adapter.activity, "删除联系人失败");
        }
    }

    /**
     * 开始删除联系人前 显示进度条
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(adapter.activity);
    }
}
