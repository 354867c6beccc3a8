/*
 * Spinner adapter whose drop-down rows come from array_spinner_item, each showing one string of
 * the array given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

/**
 * 加入了布局的普通 ArraySpinnerAdapter
 *
 */
public class ArraySpinnerAdapter extends ArrayAdapter{
	private Context context;
	
	public ArraySpinnerAdapter(Context context, int layout, String[] objects) {
		super(context, layout, objects);
		this.context=context;
	}
	
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
    	// Each call inflates a fresh row, so the convertView passed in is not reused.
    	LayoutInflater inflater=LayoutInflater.from(context);
    	
		convertView=inflater.inflate(R.layout.array_spinner_item,parent,false);
		TextView textview=(TextView)convertView.findViewById(R.id.spinner_item_textview);
    	// The cast holds because the items are the String array given to the constructor.
    	textview.setText((CharSequence) this.getItem(position));
		
    	return convertView;
    }

}
