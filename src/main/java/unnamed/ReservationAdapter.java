/*
 * List adapter for ReservationSummary records: each row shows a status icon and label, a date
 * line, the party size, the shop name and its address. Rows are recycled through a
 * ReservationHolder in the view's tag, and bindState turns the numeric state string into a label
 * and a drawable.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

/**
 * 预约记录列表适配器
 *
 */
public class ReservationAdapter extends BaseAdapter{
	private Context context;
	private List items;
	
	public ReservationAdapter(Context context , List items){
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must be non-null; its full size is shown, with no cap.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * state must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
	 * Values 1 to 5 set the label and icon; any other number leaves the recycled row's previous
	 * label and icon.
	 */
	private void bindState(String state , ImageView img , TextView text){
		switch (Integer.parseInt(state)) {
		case 1:
			text.setText("等待确认");
			img.setImageResource(R.drawable.reservation_wait_confirm);
			break;
		case 2:
			text.setText("预约成功");
			img.setImageResource(R.drawable.reservation_success);
			break;
		case 3:
			text.setText("已到店");
			img.setImageResource(R.drawable.reservation_arrive_shop);
			break;
		case 4:
			text.setText("已过期");
			img.setImageResource(R.drawable.reservation_outof_data);
			break;
		case 5:
			text.setText("已取消");
			img.setImageResource(R.drawable.reservation_cancel);
			break;
		default:
			break;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReservationHolder holder;
		if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
            		R.layout.reservation_list_item, null);

            // Views are looked up only when a row is first inflated; recycled rows reuse them from
            // the tag.
            holder = new ReservationHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.reservation_list_item_img);
            holder.state = (TextView)convertView.findViewById(R.id.reservation_list_state);
            holder.time = (TextView)convertView.findViewById(R.id.reserve_list_item_time);
            holder.personCount = (TextView)convertView.findViewById(R.id.reserve_list_item_person_count);
            holder.branchName = (TextView)convertView.findViewById(R.id.reserve_list_item_filiname);
            holder.address = (TextView)convertView.findViewById(R.id.reserve_list_item_address);
            convertView.setTag(holder);
        } else {
            holder = (ReservationHolder) convertView.getTag();
        }
		
		bindState(((ReservationSummary)items.get(position)).getState(), holder.image, holder.state);
		// Builds the reserve date, three spaces, the weekday name from AppUtils.weekdayName, three
		// spaces, then the reserve time.
		holder.time.setText(((ReservationSummary)items.get(position)).getReserveDate() 
							+ "   " 
							+ AppUtils.weekdayName(((ReservationSummary)items.get(position)).getWeekday())
							+ "   " 
							+ ((ReservationSummary)items.get(position)).getReserveTime());
		// The party size is followed by the 人 suffix, e.g. 4 shows as "4人".
		holder.personCount.setText(((ReservationSummary)items.get(position)).getPersonCount() + "人");
		holder.branchName.setText(((ReservationSummary)items.get(position)).getShopName());
		holder.address.setText(((ReservationSummary)items.get(position)).getAddress());
		
		return convertView;
	}
	

	

}
