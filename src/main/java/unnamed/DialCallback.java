/*
 * On confirmation, opens the phone dialer with a tel: URI built from AppUtils.baseDir; ACTION_DIAL
 * fills in the number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

class DialCallback implements ConfirmCallback {
    final MenuClickListener outer;

    DialCallback(MenuClickListener outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void onConfirm() {
		Uri uri = Uri.parse("tel:" + AppUtils.baseDir);
		Intent intent = new Intent(android.content.Intent.ACTION_DIAL, uri);
		outer.fragment.startActivity(intent);

	}
}
