/*
 * Closes the social binding screen when its back control is clicked, by finishing the activity
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindWeiboActivity;

public class BindWeiboBackListener implements View.OnClickListener {
    final BindWeiboActivity activity;
    
    public BindWeiboBackListener(BindWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
