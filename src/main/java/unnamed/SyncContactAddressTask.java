/*
 * Sends the contact screen's pending changes to the server in one GET request, then leaves the
 * screen. doInBackground joins the deleted contact and address keys into comma lists and builds
 * the URL with the user id and both default ids. A response containing "code":100 counts as
 * success. onPostExecute then opens the add page when redirect is true or finishes the activity
 * otherwise; on failure it shows the sync-failure dialog with the same redirect flag.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class SyncContactAddressTask extends AsyncTask<String, String, Boolean> {

    final ContactAddressManagerActivity activity;
    /**
     * Chooses what a successful sync leads to: true opens the add page, false closes the screen.
     */
    boolean redirect = false;

    public SyncContactAddressTask(ContactAddressManagerActivity activity, boolean redirect) {
        this.activity = activity;
        this.redirect = redirect;
    }

    /**执行地址和联系人的数据同步*/
    @Override
    protected Boolean doInBackground(String... infos) {

        StringBuilder contactsBuilder = new StringBuilder();
        StringBuilder addressesBuilder = new StringBuilder();

        for (String key : ContactAddressManagerActivity.getSelectedContacts(activity)) {
            contactsBuilder.append(key).append(",");
        }
        // Drops the trailing comma: keys a and b give "a,b", and an empty list gives "".
        if (contactsBuilder.length() > 0) {
            contactsBuilder.deleteCharAt(contactsBuilder.length() - 1);
        }

        for (String key : ContactAddressManagerActivity.getSelectedAddresses(activity)) {
            addressesBuilder.append(key).append(",");
        }
        if (addressesBuilder.length() > 0) {
            addressesBuilder.deleteCharAt(addressesBuilder.length() - 1);
        }

        String url = UrlBuilder.buildShopUrl("syncContactAddress", "uid",
                AppUtils.currentUser.getUserId(), "defaultContactId",
                ContactAddressManagerActivity.getDefaultContactId(activity), "defaultAddressId",
                ContactAddressManagerActivity.getDefaultAddressId(activity), "delContactIds",
                contactsBuilder.toString(), "delAddresseIds", addressesBuilder.toString());

        String response;
        try {
            response = AppUtils.httpGet(url);
            // Success is a substring match on the raw text, not parsed JSON; a null response, any
            // other code, or an exception all return false.
            if (response != null && response.contains("\"code\":100")) {
                return true;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        AppUtils.dismissProgress();

        if (result) {
            if (redirect) {
                ContactAddressManagerActivity.openAddPage(activity);
            } else {
                activity.finish();
            }
        } else {
            ContactAddressManagerActivity.showSyncFailDialogFor(activity, redirect);
        }
    }

    @Override
    protected void onPreExecute() {
        AppUtils.showProgress(activity);
        super.onPreExecute();
    }

}
