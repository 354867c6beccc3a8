/*
 * Moves the fragment's ad view pager to the page index carried in a message's what field.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.ProductFragment;

public class AdSwitchHandler extends Handler {

	final ProductFragment fragment;

	public AdSwitchHandler(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		// A what of 0 jumps to the first page.
		ProductFragment.getViewPager(fragment).setCurrentItem(message.what);
		super.handleMessage(message);
	}

}
