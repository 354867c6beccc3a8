/*
 * Opens the contact address manager screen when the bound view is clicked. It builds the intent
 * from the fragment's host activity and starts it through the fragment without expecting a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/** 地址管理 */
public class AddressManagerClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public AddressManagerClickListener(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                MyselfFragment.getFragmentActivity(fragment),
                ContactAddressManagerActivity.class);
        fragment.startActivity(intent);
    }
}
