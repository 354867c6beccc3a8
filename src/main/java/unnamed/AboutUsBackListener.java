/*
 * Closes the about-us screen when its back control is clicked, by finishing the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.AboutUsActivity;

public class AboutUsBackListener implements View.OnClickListener {
    final AboutUsActivity activity;
    
    public AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
