/*
 * Opens the gift search screen from the gift fragment, starting it through the fragment with
 * request code 1 so the result returns to the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.GiftFragment;
import com.brivovo.wanshida.activity.GiftSearchActivity;

public class GiftSearchClickListener implements View.OnClickListener{
	
	final GiftFragment fragment;

	public GiftSearchClickListener(GiftFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
    	Intent intent = new Intent(GiftFragment.getBaseActivity(fragment),GiftSearchActivity.class);
    	fragment.startActivityForResult(intent, 1);
	}

}
