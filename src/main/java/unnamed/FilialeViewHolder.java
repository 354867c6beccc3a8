/*
 * Caches the six child views of one branch row so getView can rebind a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * 显示的View工具类
 * */
class FilialeViewHolder {
	
	TextView name;
    TextView address;
    TextView phone;
    TextView time;
    Button mapButton;
    Button callButton;
    
    final FilialeInfoAdapter adapter;
    
    FilialeViewHolder(FilialeInfoAdapter adapter){
    	this.adapter = adapter;
    }
    

}
