/*
 * Click handler that closes the GiftBookActivity it was built with by calling finish.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftBookActivity;

public class GiftBookCloseListener implements View.OnClickListener {
    final GiftBookActivity activity;
    public GiftBookCloseListener(GiftBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
