/*
 * Holds the title, content and date views of one push message row so PushMessageAdapter can rebind
 * recycled rows.
 */
package unnamed;

import android.widget.TextView;

public class PushMessageHolder{
	public TextView title;
	public TextView content;
	public TextView date;
	final PushMessageAdapter adapter;
	
	public PushMessageHolder(PushMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
