/*
 * Closes the branch information screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;

public class FilialeCloseListener implements View.OnClickListener {
	final MenuFilialeInfoActivity activity;

    public FilialeCloseListener(MenuFilialeInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
