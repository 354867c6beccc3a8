/*
 * Opens MenuSuggestionActivity from the leave-message screen, passing
 * LeaveMessageActivity.getTag() under the "fromPage" extra. It is started without a result, so
 * nothing comes back to this screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.LeaveMessageActivity;
import com.brivovo.wanshida.activity.MenuSuggestionActivity;

public class LeaveMessageSuggestionListener implements View.OnClickListener {

	final LeaveMessageActivity activity;

	public LeaveMessageSuggestionListener(LeaveMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 意见反馈
		Intent intent = new Intent(activity, MenuSuggestionActivity.class);
		intent.putExtra("fromPage", LeaveMessageActivity.getTag());
		activity.startActivity(intent);
	}

}
