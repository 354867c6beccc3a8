/*
 * Click handler that closes the collection screen by finishing the activity it was created with.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuCollectActivity;

public class MenuCollectBackListener implements View.OnClickListener {

	final MenuCollectActivity activity;

	public MenuCollectBackListener(MenuCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
