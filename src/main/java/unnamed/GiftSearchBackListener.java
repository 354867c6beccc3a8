/*
 * Click handler that closes the gift search screen by finishing the activity it was created with.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftSearchActivity;

public class GiftSearchBackListener implements View.OnClickListener {

	final GiftSearchActivity activity;

	public GiftSearchBackListener(GiftSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
