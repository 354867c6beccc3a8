/*
 * Routes the gift fragment's action button by exchange status: 0 starts login, 2 starts account
 * binding and 3 starts credit swapping. Each is started through the fragment with request code 1,
 * 2 or 3 so the result returns to the fragment; any other status does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;
import com.brivovo.wanshida.activity.CreditSwapsActivity;
import com.brivovo.wanshida.activity.GiftFragment;
import com.brivovo.wanshida.activity.LoginActivity;

public class GiftFragmentActionClickListener implements View.OnClickListener{
	
	final GiftFragment fragment;
	
	public GiftFragmentActionClickListener(GiftFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if(GiftFragment.getExchangeStatus(fragment) == 0){//待登陆
			//登陆
	    	Intent intent = new Intent(GiftFragment.getBaseActivity(fragment), LoginActivity.class);
	    	// This loginType value differs from the "fromGiftDetail" value that
	    	// GiftExchangeClickListener passes to the same login screen.
	    	intent.putExtra("loginType", "fromGiftFragment");
	    	fragment.startActivityForResult(intent,1);
		}else if(GiftFragment.getExchangeStatus(fragment) == 2){//待绑定
			//绑定 
            Intent intent = new Intent(GiftFragment.getBaseActivity(fragment),
            			BindWooAccountActivity.class);
            fragment.startActivityForResult(intent,2);
		}else if(GiftFragment.getExchangeStatus(fragment) == 3){//待兑换
			// 兑换
			Intent intent = new Intent(GiftFragment.getBaseActivity(fragment),
            			CreditSwapsActivity.class);
            fragment.startActivityForResult(intent, 3);
		}
	}

}
