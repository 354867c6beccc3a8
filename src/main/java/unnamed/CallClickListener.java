/*
 * Click handler for a branch row's call button: it reads the phone string of the FilialeInfo at
 * the stored position and opens the dialer prefilled with it, without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 电话拨打按钮事件处理逻辑
 * */
class CallClickListener implements View.OnClickListener {

	final FilialeInfoAdapter adapter;
	final int position;

	CallClickListener(FilialeInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
        String phoneNum = ((FilialeInfo)adapter.items.get(position)).getMPhone();
        // A null phone makes the click do nothing; trim drops surrounding spaces before the tel:
        // URI is built.
        if (phoneNum != null) {
        	phoneNum = phoneNum.trim();
        	Uri phone = Uri.parse("tel:" + phoneNum);
        	Intent intent = new Intent(Intent.ACTION_DIAL, phone);
        	adapter.context.startActivity(intent);
        }
	}

}
