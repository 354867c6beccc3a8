/*
 * Cancels the fragment's progress dialog on click. The dialog must already exist, since the
 * getter's result is used without a null check.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MoreFragment;

public class CancelClickListener implements View.OnClickListener {

    final MoreFragment fragment;

    public CancelClickListener(MoreFragment moreFragment) {
        fragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        MoreFragment.getProgressDialog(fragment).cancel();
    }
}
