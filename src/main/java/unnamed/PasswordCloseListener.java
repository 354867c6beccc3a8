/*
 * Click handler that finishes the GetBackPassword1 screen, the first step of password recovery,
 * without sending anything.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword1;

public class PasswordCloseListener implements View.OnClickListener {
    final GetBackPassword1 activity;
    public PasswordCloseListener(GetBackPassword1 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
