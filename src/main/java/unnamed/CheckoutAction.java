/*
 * Carries a prepared cart order into the payment screen when the login callback fires.
 */
package unnamed;

import android.content.Intent;

import com.brivovo.wanshida.activity.PayoffActivity;

class CheckoutAction implements DialogCallback {

	final CartOrder order;
	final ShopcartCheckoutClickListener owner;
	
	CheckoutAction(ShopcartCheckoutClickListener tmpOwner, CartOrder tmpOrder) {
		owner = tmpOwner;
		order = tmpOrder;
	}

	@Override
	public void onLogin() {
		final Intent orderIntent = new Intent(owner.activity, PayoffActivity.class);
		// The order travels under the extra key "cart2diinner", and request code 1 returns the
		// result to the cart activity.
		orderIntent.putExtra("cart2diinner", order);
		owner.activity.startActivityForResult(orderIntent, 1);
	}
	
}
