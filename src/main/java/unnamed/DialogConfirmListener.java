/*
 * Dismisses the activity's dialog first. It then opens the add page if isForReturn was true at
 * construction, or finishes the activity otherwise.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

public class DialogConfirmListener implements View.OnClickListener {
    final ContactAddressManagerActivity activity;
    final boolean isForReturn;

    public DialogConfirmListener(ContactAddressManagerActivity act, boolean isForReturn) {
        this.activity = act;
        this.isForReturn = isForReturn;
    }

    @Override
    public void onClick(View v) {
        ContactAddressManagerActivity.getDialog(activity).dismiss();
        if (isForReturn) {
            ContactAddressManagerActivity.openAddPage(activity);
        } else {
            activity.finish();
        }
    }
}
