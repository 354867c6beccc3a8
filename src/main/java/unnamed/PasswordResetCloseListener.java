/*
 * Click handler that finishes the GetBackPassword3 screen, where the new password is entered,
 * without submitting anything.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword3;

public class PasswordResetCloseListener implements View.OnClickListener {
    final GetBackPassword3 activity;
    public PasswordResetCloseListener(GetBackPassword3 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
