/*
 * Click handler that finishes the GetBackPassword2 verification-code screen it was built with.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GetBackPassword2;

public class VerifyCloseListener implements View.OnClickListener {
    final GetBackPassword2 activity;
    
    public VerifyCloseListener(GetBackPassword2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
