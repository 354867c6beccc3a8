/*
 * Turns the selected cart rows into a CartOrder and registers a CheckoutAction as the activity's
 * login callback; that action opens the payment screen. The selected rows are walked twice: once
 * to build the id-count string and once to collect the items themselves.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopcartCheckoutClickListener implements View.OnClickListener {

	final ShopcartScrollActivity activity;

	public ShopcartCheckoutClickListener(final ShopcartScrollActivity tmpActivity) {
		this.activity = tmpActivity;
	}

	/**
	 * 点击“结算”按钮触发
	 */
	@Override
	public void onClick(View v) {
		String products;
		String productId;
		StringBuffer productsCurrent = new StringBuffer();
		List<ShopCartProduct> tempList = new ArrayList<ShopCartProduct>();
		// When hasUnpricedSelected() returns true, only the toast is shown and no order is built.
		if (activity.hasUnpricedSelected()) {
			AppUtils.showToast(activity, "商品数量不能为0");
		} else {
			for (int i = 0; i < ShopcartScrollActivity.getItems(activity).size(); i++) {
				if (ShopcartScrollActivity.getItems(activity).get(i).isSelected()) {
					productsCurrent.append(ShopcartScrollActivity.getItems(activity).get(i).getProductId());
					productsCurrent.append("-" + ShopcartScrollActivity.getItems(activity).get(i).getCount());
					productsCurrent.append(",");
				}
			}

			// 去除最后一个逗号
			products = productsCurrent.toString();
			// Needs at least one selected item. With none the string is empty and nothing is
			// checked out.
			if (products.length() == 0) {
				return;
			}
			// Each selected item appends "id-count,". With ids 12 (count 2) and 7 (count 1), the
			// buffer is "12-2,7-1," and this cut gives "12-2,7-1".
			productId = products.substring(0, products.length() - 1);

			// 将需要结算的元素加入新list
			for (int i = 0; i < ShopcartScrollActivity.getItems(activity).size(); i++) {
				if (ShopcartScrollActivity.getItems(activity).get(i).isSelected()) {
					tempList.add(ShopcartScrollActivity.getItems(activity).get(i));
				}
			}

			// The total is taken as the text currently shown in the price view.
			String priceTotal = ShopcartScrollActivity.getTotalPriceView(activity).getText().toString();
			final CartOrder cartOrder = new CartOrder(productId, tempList, priceTotal);

			activity.setLoginCallback(new CheckoutAction(this, cartOrder));
			
		}
	}

}
