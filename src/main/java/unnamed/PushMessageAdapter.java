/*
 * List adapter that shows at most ten ArticleInfo push messages, each as a title, content and date
 * row. Rows are inflated once, styled with padding and scaled text sizes, then recycled through a
 * PushMessageHolder in the view's tag. getView rebinds the text and picks a text color from
 * getSortOrder().
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.List;

/**
 * 推送消息列表适配器
 *
 */
public class PushMessageAdapter extends BaseAdapter{

	private Context context = null;
	private List items = null;
	
	public PushMessageAdapter(Context context , List items){
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount(){
		// Caps the visible rows at ten, e.g. 15 items show 10 and 4 items show 4; a null list
		// throws here.
		return items.size()<=10?items.size():10;
	}

	@Override
	public Object getItem(int position){
		return items.get(position);
	}

	@Override
	public long getItemId(int position){
		return position;
	}
	
	/**
	 * Sets 15 dp padding on the left, top and right and 40 dp at the bottom, gives the content a
	 * 15 dp top margin, and passes sizes 28, 18 and 24 to DisplayUtil.setScaledTextSize for the
	 * title, date and content.
	 */
	private void styleItem(View convertView){
		RelativeLayout rl_menu_push_listview_item = (RelativeLayout)convertView.findViewById(R.id.rl_menu_push_listview_item);
		rl_menu_push_listview_item.setPadding(
				DisplayUtil.dpToPx(15.0F),
				DisplayUtil.dpToPx(15.0F),
				DisplayUtil.dpToPx(15.0F),
				DisplayUtil.dpToPx(40.0F));
		
		TextView tv_menu_push_listview_item_title = (TextView)convertView.findViewById(R.id.tv_menu_push_listview_item_title);
		DisplayUtil.setScaledTextSize(tv_menu_push_listview_item_title, 28.0F);
		
		TextView date = (TextView)convertView.findViewById(R.id.tv_menu_push_listview_itme_date);
		DisplayUtil.setScaledTextSize(date, 18.0F);
		
		TextView content = (TextView)convertView.findViewById(R.id.tv_menu_push_listview_item_content);
		// The cast requires the content view's parent to be a RelativeLayout; the margin is
		// changed on the params object the view already holds.
		RelativeLayout.LayoutParams contentLP = (RelativeLayout.LayoutParams)content.getLayoutParams();
		contentLP.topMargin = DisplayUtil.dpToPx(15.0F);
		DisplayUtil.setScaledTextSize(content, 24.0F);
		
	}
	
	@Override
	public View getView(int item, View convertView, ViewGroup parent){
		PushMessageHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.menu_push_msg_listview_item, null);
			// Styling runs only on inflation, because a recycled view keeps its padding, margin
			// and text sizes.
			styleItem(convertView);
			holder = new PushMessageHolder(this);
			holder.title=(TextView)convertView.findViewById(R.id.tv_menu_push_listview_item_title);
			holder.content=(TextView)convertView.findViewById(R.id.tv_menu_push_listview_item_content);
			holder.date=(TextView)convertView.findViewById(R.id.tv_menu_push_listview_itme_date);
			convertView.setTag(holder);
		}else{
			holder = (PushMessageHolder)convertView.getTag();
		}
		holder.title.setText(((ArticleInfo)items.get(item)).getTitle());
		holder.content.setText(((ArticleInfo)items.get(item)).getContent());
		holder.date.setText(((ArticleInfo)items.get(item)).getSummary());

		// Sort order 1 greys all three texts and 0 makes them black; any other value leaves the
		// colors the recycled view last had.
		if(((ArticleInfo)items.get(item)).getSortOrder()==1){
			holder.title.setTextColor(context.getResources().getColor(R.color.gray_textcolor));
			holder.content.setTextColor(context.getResources().getColor(R.color.gray_textcolor));
			holder.date.setTextColor(context.getResources().getColor(R.color.gray_textcolor));
		}else if(((ArticleInfo)items.get(item)).getSortOrder()==0){
			holder.title.setTextColor(context.getResources().getColor(R.color.black));
			holder.content.setTextColor(context.getResources().getColor(R.color.black));
			holder.date.setTextColor(context.getResources().getColor(R.color.black));
		}
		return convertView;
	}
	
}
