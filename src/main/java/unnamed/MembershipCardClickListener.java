/*
 * Opens the membership card screen for a result with request code 1, copying the user's card and
 * points data from the profile fragment into extras. When the fragment holds no such data, the
 * screen starts with no extras at all.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MenuMembershipCardActivity;
import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * 会员卡的按钮点击监听器
 *
 *
 */
public class MembershipCardClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    public MembershipCardClickListener(MyselfFragment myselfFragment) {
        fragment = myselfFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyselfFragment.getFragmentActivity(fragment), MenuMembershipCardActivity.class);
        // A field is copied only when it is set; a numeric 0 or a null or empty string is left
        // out, so the receiver finds the key missing instead. For example, a level of 2 with empty
        // card numbers and 0 points yields only the cardLevel extra.
        if (MyselfFragment.getUserIntegralInfo(fragment) != null) {
            if (MyselfFragment.getUserIntegralInfo(fragment).getCardLevel() != 0) {
                intent.putExtra("cardLevel", MyselfFragment.getUserIntegralInfo(fragment).getCardLevel());
            }
            if (MyselfFragment.getUserIntegralInfo(fragment).getCardNumber() != null && !"".equals(MyselfFragment.getUserIntegralInfo(fragment).getCardNumber())) {
                intent.putExtra("cardNumber", MyselfFragment.getUserIntegralInfo(fragment).getCardNumber());
            }

            if (MyselfFragment.getUserIntegralInfo(fragment).getOldCardNumber() != null && !"".equals(MyselfFragment.getUserIntegralInfo(fragment).getOldCardNumber())) {
                intent.putExtra("oldcardNumber", MyselfFragment.getUserIntegralInfo(fragment).getOldCardNumber());
            }

            if (MyselfFragment.getUserIntegralInfo(fragment).getCurrentIntegral() != 0) {
                // Extra keys are matched as exact strings, so the receiving screen has to read
                // them with exactly the spelling used here.
                intent.putExtra("currentIntergral", MyselfFragment.getUserIntegralInfo(fragment).getCurrentIntegral());
            }

            if (MyselfFragment.getUserIntegralInfo(fragment).getTotalIntegral() != 0) {
                intent.putExtra("totalIntegral", MyselfFragment.getUserIntegralInfo(fragment).getTotalIntegral());
            }
        }
        fragment.startActivityForResult(intent, 1);
    }

}
