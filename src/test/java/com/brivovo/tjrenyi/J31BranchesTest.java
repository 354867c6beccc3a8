/*
 * Sets a device location, starts the app and walks the branch screen. It waits for the branch list
 * and the location fix, then checks the located city's single branch and switches the city through
 * the pop-up. It dials the remaining branch and opens it on the map, which shows a device pin and
 * a branch pin. Last, it checks the install dialog that the navigation button brings up. The
 * branches come through ShareLists.pendingItems, which start-up fills.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brivovo.wanshida.activity.BaiduMapViewActivity;
import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ShareLists;

/**
 * J31: Menu → 分店信息 lists the branches of the city the location fix lies in (the geocoder
 * stand-in names it); the city pop-up filters them; a row dials the branch and
 * shows it on the map next to the device's location fix; 线路导航 without the Baidu Maps app ends
 * in the app's install dialog.
 */
public class J31BranchesTest extends AppDriver {
	@Test
	public void findsABranch() {
		// The location is set as system properties before start(), so the fix the activity reads
		// later is 39.1, 117.15. "39.1000" parses to the same double as 39.1, so the exact == in
		// the wait holds.
		System.setProperty("location.lat", "39.1000");
		System.setProperty("location.lng", "117.1500");
		start();
		waitFor("the branches fetched at start-up", () -> ShareLists.pendingItems.size() > 0);
		tab(0);
		click(R.id.menu_filialeinfo_ll);
		MenuFilialeInfoActivity branches = (MenuFilialeInfoActivity) follow(MenuFilialeInfoActivity.class);
		ListView list = (ListView) current.findViewById(R.id.lv_filiale_info);
		waitFor("location fix", () -> MenuFilialeInfoActivity.latitude == 39.1 && MenuFilialeInfoActivity.longitude == 117.15);
		waitFor("the branches of the located city", () -> list.getChildCount() == 1);
		assertTrue(screenTexts().contains("演示和平店"));

		click(R.id.topbar_right_btn);
		// The city pop-up belongs to the activity instance that follow returned, so its list is
		// reached through that instance rather than through the current window.
		ListView cities = (ListView) MenuFilialeInfoActivity.getCityPopup(branches).getmPopView().findViewById(R.id.lv_filiale_info_city_popup);
		waitFor("city rows", () -> cities.getChildCount() == 2);
		// Row 1 of the two city rows is 北京; clicking it sets the top-bar text and leaves only
		// 演示朝阳店 in the list.
		TextView beijing = (TextView) cities.getChildAt(1).findViewById(R.id.tv_filiale_info_city_item);
		assertEquals("北京", beijing.getText().toString());
		beijing.performClick();
		pump();
		assertEquals("北京", ((TextView) current.findViewById(R.id.topbar_right_btn)).getText().toString());
		waitFor("filtered rows", () -> list.getChildCount() == 1);
		assertEquals("演示朝阳店", ((TextView) list.getChildAt(0).findViewById(R.id.tv_filiale_info_item_name)).getText().toString());

		list.getChildAt(0).findViewById(R.id.btn_filiale_info_call).performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65432100", dial.getDataString());

		list.getChildAt(0).findViewById(R.id.btn_filiale_info_map).performClick();
		follow(BaiduMapViewActivity.class);
		ItemizedOverlay<?> pins = (ItemizedOverlay<?>) ((MapView) current.findViewById(R.id.bmapView)).getOverlays().get(0);
		// e6 gives microdegrees: 39.1 × 1,000,000 = 39100000 and 117.15 × 1,000,000 = 117150000,
		// so pin 0 is the device fix and pin 1 is the branch.
		assertEquals("39100000,117150000", e6(pins.getItem(0).getPoint()));
		assertEquals("39908700,116460500", e6(pins.getItem(1).getPoint()));

		click(R.id.topbar_right_btn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？",
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
	}

	/**
	 * Formats a map point as "latE6,lngE6", so pins compare as exact integers with no
	 * floating-point rounding.
	 */
	private static String e6(GeoPoint p) {
		return p.getLatitudeE6() + "," + p.getLongitudeE6();
	}
}
