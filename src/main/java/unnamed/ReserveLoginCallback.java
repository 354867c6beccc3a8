/*
 * When onLogin is called, starts the reservation screen through the fragment, storing the intent
 * on the fragment first just as MenuClickListener does.
 */
package unnamed;

import android.content.Intent;

import com.brivovo.wanshida.activity.MenuFragment;
import com.brivovo.wanshida.activity.MenuReserveActivity;

class ReserveLoginCallback implements DialogCallback {
    final MenuClickListener outer;

    ReserveLoginCallback(MenuClickListener outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void onLogin() {
		// 直接跳转至预约点餐
		MenuFragment.setIntent(outer.fragment, new Intent(MenuFragment.getHostActivity(outer.fragment),
				MenuReserveActivity.class));
		outer.fragment.startActivity(MenuFragment.getCurrentIntent(outer.fragment));
	}
}
