/*
 * Forwards a click to ContactAddressManagerActivity.handleBack for the activity passed in, so the
 * view acts as that screen's back action.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

public class AddAddressClickListener implements View.OnClickListener {

    final ContactAddressManagerActivity activity;

    public AddAddressClickListener(ContactAddressManagerActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        ContactAddressManagerActivity.handleBack(activity);
    }

}
