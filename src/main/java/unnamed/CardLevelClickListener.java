/*
 * Opens the membership card sort screen when clicked, passing the current member card's order
 * state as a string extra named "cardLevel".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.MenuMembershipCardActivity;
import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

public class CardLevelClickListener implements View.OnClickListener {

    final MenuMembershipCardActivity activity;

    public CardLevelClickListener(MenuMembershipCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        //调到MenuMembershipCardSortActivity
        Intent i = new Intent(MenuMembershipCardActivity.getActivity(activity), MenuMembershipCardSortActivity.class);
        // The order state goes through String.valueOf, so the receiving screen reads a String; for
        // example, state 3 arrives as "3".
        i.putExtra("cardLevel",String.valueOf(MenuMembershipCardActivity.getMemberCard(activity).getOrderState()));
        activity.startActivity(i);
    }
}
