package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.IntegralDetailActivity;

import java.util.ArrayList;

/**
 * 积分明细适配器. Position 0 of the list is the blank entry ScoreHistoryResponse puts first, and
 * shows the total points instead of a record. Every other element is a SearchParams whose keyword
 * is the date, sortField the reason and pageNo the score.
 */
public class IntegralDetailAdapter extends BaseAdapter {

	private IntegralDetailActivity activity;
	private ArrayList items;
	/** 总积分 (allScore + score of the last record) */
	private long total;

	public IntegralDetailAdapter(IntegralDetailActivity activity, ArrayList items, long total) {
		this.activity = activity;
		this.items = items;
		this.total = total;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralDetailHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.integral_detail_item, null);
			holder = new IntegralDetailHolder();
			holder.header = (LinearLayout) convertView.findViewById(R.id.integral_detail_item_header);
			holder.total = (TextView) convertView.findViewById(R.id.integral_detail_item_total);
			holder.row = (LinearLayout) convertView.findViewById(R.id.integral_detail_item_row);
			holder.date = (TextView) convertView.findViewById(R.id.integral_detail_item_date);
			holder.reason = (TextView) convertView.findViewById(R.id.integral_detail_item_reason);
			holder.score = (TextView) convertView.findViewById(R.id.integral_detail_item_score);
			convertView.setTag(holder);
		} else {
			holder = (IntegralDetailHolder) convertView.getTag();
		}
		// Both parts have their visibility set on every call, because rows are recycled.
		if (position == 0) {
			holder.header.setVisibility(View.VISIBLE);
			holder.row.setVisibility(View.GONE);
			holder.total.setText("当前积分：" + total);
		} else {
			holder.header.setVisibility(View.GONE);
			holder.row.setVisibility(View.VISIBLE);
			SearchParams record = (SearchParams) items.get(position);
			holder.date.setText(record.getKeyword());
			holder.reason.setText(record.getSortField());
			// Gains are shown with a plus sign, e.g. 30 gives "+30" and -20 stays "-20".
			int score = record.getPageNo();
			holder.score.setText(score > 0 ? "+" + score : String.valueOf(score));
		}
		return convertView;
	}
}
