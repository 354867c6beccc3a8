/*
 * Click handler that closes the contact-address screen it was built with by finishing that
 * activity.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.AddContactAddressActivity;

public class CloseContactClickListener
        implements android.view.View.OnClickListener {

    public CloseContactClickListener(AddContactAddressActivity addcontactaddressactivity) {
        activity = addcontactaddressactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }

    final AddContactAddressActivity activity;
}
