/*
 * Runs the delete flow for one address. The background step only records the key and returns true.
 * onPostExecute then adds the key to the activity's selected-addresses collection, drops every
 * matching address from its list and refreshes the list adapter.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

import java.util.Iterator;

class DeleteAddressTask extends AsyncTask {
    final AddressListAdapter adapter;

    DeleteAddressTask(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Written in the background step and read in the result step, which AsyncTask runs only after
     * the background step returns.
     */
    private String pendingAddressId = "";

    protected Boolean deleteInBackground(String... params) {
        pendingAddressId = params[0];
        return true;
    }

    protected void handleDeleteResult(Boolean show) {
        super.onPostExecute(show);
        AppUtils.dismissProgress();
        if (show) {
            ContactAddressManagerActivity.getSelectedAddresses(adapter.activity)
                    .add(pendingAddressId);
            AppUtils.showToast(adapter.activity, "删除收货地址成功");
            // Iterator.remove avoids the ConcurrentModificationException that removing through the
            // list mid-loop would raise, and every entry with the key is removed, not just the
            // first.
            Iterator<ShippingAddress> it = ContactAddressManagerActivity.getAddresses(adapter.activity)
                    .iterator();
            while (it.hasNext()) {
                ShippingAddress s = it.next();
                if (s.getUniqueKey().equals(pendingAddressId)) {
                    it.remove();
                }
            }
            ContactAddressManagerActivity.getAddressAdapter(adapter.activity).notifyDataSetChanged();

        } else {
            AppUtils.showToast(adapter.activity, "删除收货地址失败");
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast requires execute to receive a String[], which ConfirmDeleteDialogListener
        // passes.
        return deleteInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleDeleteResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(adapter.activity);
    }
}
