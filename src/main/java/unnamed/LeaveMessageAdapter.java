/*
 * Adapter that inflates one row per message and caches the row's views in a LeaveMessageHolder
 * stored as its tag, so recycled rows skip findViewById. A null list counts as zero rows. Each
 * bind sets the question and its date, then shows or hides the answer block depending on whether
 * the message has an answer.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.LeaveMessageActivity;

import java.util.ArrayList;

/**
 * 我的留言适配器. Every element is a BannerItem filled by SuggestionListResponse: subtitle is the
 * question, title its date, imageUrl the shop's answer and link the answer's date.
 */
public class LeaveMessageAdapter extends BaseAdapter {

	private LeaveMessageActivity activity;
	private ArrayList items;

	public LeaveMessageAdapter(LeaveMessageActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id refers to a different message once the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeaveMessageHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout params on the item's root element are not
			// applied.
			convertView = LayoutInflater.from(activity).inflate(R.layout.leave_message_item, null);
			holder = new LeaveMessageHolder();
			holder.question = (TextView) convertView.findViewById(R.id.leave_message_item_question);
			holder.questionDate = (TextView) convertView.findViewById(R.id.leave_message_item_question_date);
			holder.answerLayout = (LinearLayout) convertView.findViewById(R.id.leave_message_item_answer_layout);
			holder.answer = (TextView) convertView.findViewById(R.id.leave_message_item_answer);
			holder.answerDate = (TextView) convertView.findViewById(R.id.leave_message_item_answer_date);
			convertView.setTag(holder);
		} else {
			holder = (LeaveMessageHolder) convertView.getTag();
		}
		// The cast assumes every element is a BannerItem; any other type throws ClassCastException
		// here.
		BannerItem message = (BannerItem) items.get(position);
		holder.question.setText(message.getSubtitle());
		holder.questionDate.setText(message.getTitle());
		// A message not answered yet shows no answer part.
		if (TextUtils.isEmpty(message.getImageUrl())) {
			// Visibility is set in both branches because a recycled row may still show an earlier
			// message's answer.
			holder.answerLayout.setVisibility(View.GONE);
		} else {
			holder.answerLayout.setVisibility(View.VISIBLE);
			// The answer text gets a prefix, so an answer "ok" shows as "回复：ok".
			holder.answer.setText("回复：" + message.getImageUrl());
			holder.answerDate.setText(message.getLink());
		}
		return convertView;
	}
}
