/*
 * Dismisses the dialog held by ContactAddressManagerActivity and leaves the screen open.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    final ContactAddressManagerActivity activity;

    public DismissDialogClickListener(ContactAddressManagerActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        ContactAddressManagerActivity.getDialog(activity).dismiss();
    }
}
