/*
 * Handles a tap on the product banner by reading the ad at the view pager's current page and
 * opening a screen chosen by that ad's level. Level 1 sends the ad path as a web address to the
 * web view screen. Level 2 sends it as a numeric product id to the product detail screen. Level 3
 * sends it as a promotion id, with the ad's source and name, to the promotion detail screen. Any
 * other level does nothing, and the ad list and pager are read again from the fragment on every
 * access.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.CommWebViewActivity;
import com.brivovo.wanshida.activity.PrivilegeDetailActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;
import com.brivovo.wanshida.activity.ProductFragment;

class AdClickListener implements View.OnClickListener {

	final ProductFragmentLoadHandler holder;

	AdClickListener(ProductFragmentLoadHandler handler) {
		holder = handler;
	}

	@Override
	public void onClick(View v) {
		if (ProductFragment.getAdList(holder.fragment)
				.get(ProductFragment.getViewPager(holder.fragment)
						.getCurrentItem()).getLevel() == 1) {
			// 广告图片跳转链接
			String url = ProductFragment
					.getAdList(holder.fragment)
					.get(ProductFragment.getViewPager(holder.fragment)
							.getCurrentItem()).getPath();
			// Both null and empty paths are skipped, so a level 1 ad without a link opens nothing.
			if (url != null && !"".equals(url)) {
				Intent intent = new Intent(ProductFragment
						.getHostActivity(holder.fragment),
						CommWebViewActivity.class);
				intent.putExtra(
						"adurl",
						ProductFragment
								.getAdList(holder.fragment)
								.get(ProductFragment.getViewPager(holder.fragment)
										.getCurrentItem()).getPath());
				holder.fragment.startActivity(intent);
			}

		} else if (ProductFragment.getAdList(holder.fragment)
				.get(ProductFragment.getViewPager(holder.fragment)
						.getCurrentItem()).getLevel() == 2) {
			// 链接到某个商品
			String productId = ProductFragment
					.getAdList(holder.fragment)
					.get(ProductFragment.getViewPager(holder.fragment)
							.getCurrentItem()).getPath();
			// The null check sits outside the try and the empty check inside it; either way a
			// missing id opens no screen.
			if (productId != null) {
				try {
					if (!"".equals(productId)) {
						Intent intent = new Intent(ProductFragment
								.getHostActivity(holder.fragment),
								ProductDetailActivity.class);
						// The path must be a decimal integer: "123" is sent as Integer 123 under
						// productId, while "12a" makes Integer.valueOf throw
						// NumberFormatException, which is logged below and opens nothing.
						intent.putExtra("productId", Integer.valueOf(productId));
						holder.fragment.startActivity(intent);
					}
				} catch (NumberFormatException e) {
					DebugLog.logError(ProductFragment.getLogTag(holder.fragment), "商品id格式错误，不能转化为Int类型");
				}

			}

		} else if (ProductFragment.getAdList(holder.fragment)
				.get(ProductFragment.getViewPager(holder.fragment)
						.getCurrentItem()).getLevel() == 3) {
			// 链接到优惠活动
			String activityId = ProductFragment
					.getAdList(holder.fragment)
					.get(ProductFragment.getViewPager(holder.fragment)
							.getCurrentItem()).getPath();
			if (activityId != null) {
				try {
					if (!"".equals(activityId)) {
						Intent intent = new Intent(ProductFragment
								.getHostActivity(holder.fragment),
								PrivilegeDetailActivity.class);
						// Unlike level 2, the promotion id is passed on as the raw path string;
						// the title comes from getSource and the picture address from getName.
						intent.putExtra("privilegeId", activityId);
						intent.putExtra(
								"privilegeTitle",
								ProductFragment
										.getAdList(holder.fragment)
										.get(ProductFragment.getViewPager(holder.fragment)
												.getCurrentItem())
										.getSource());
						intent.putExtra(
								"privilegePicUrl",
								ProductFragment
										.getAdList(holder.fragment)
										.get(ProductFragment.getViewPager(holder.fragment)
												.getCurrentItem()).getName());
						holder.fragment.startActivity(intent);
					}
				} catch (NumberFormatException e) {
					DebugLog.logError(ProductFragment.getLogTag(holder.fragment), "优惠活动id格式错误，不能转化为Int类型");
				}
			}

		}

	}

}
