/*
 * Drives one step of the banner's automatic scrolling each time it handles a message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivovo.wanshida.activity.ProductFragment;

public class AutoScrollHandler extends Handler {

	final ProductFragment fragment;

	AutoScrollHandler(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// While the fragment is visible, the current index is sent as the message what to the
		// timer handler, and only then advanced.
		if (ProductFragment.isFragmentVisible(fragment)) {
			ProductFragment.getTimerHandler(fragment).sendEmptyMessage(ProductFragment.getCurrentIndex(fragment).get());
			ProductFragment.advanceIndexFor(fragment);
		}
		// A delayed message is posted only while the fragment is resumed, so the loop stops once
		// it pauses.
		if (ProductFragment.isFragmentResumed(fragment)) {
			// 利用Handler每隔一段时间发送一个延迟消息
			ProductFragment.getPagerHandler(fragment).sendEmptyMessageDelayed(0, ProductFragment.getScrollInterval(fragment));
		}
	}

}
