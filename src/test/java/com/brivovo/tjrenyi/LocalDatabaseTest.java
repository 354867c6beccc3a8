/*
 * Runs the local database helpers under Robolectric. Each test starts by copying the shop
 * database, then writes and reads back cart rows, favourites or the user row. One test walks the
 * city database from province to city to district. Static helpers build product beans and cart
 * entries for the shop-database tests.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AddressInfo;
import unnamed.AppUtils;
import unnamed.CityDatabaseHelper;
import unnamed.ImageExtend;
import unnamed.ProductDetailBean;
import unnamed.ShopCartProduct;
import unnamed.ShopDatabaseHelper;
import unnamed.UserAccount;

/** The shop database (copied from assets) keeps cart, favourites and the user; the city database feeds the address form. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
	private Application app;
	private ShopDatabaseHelper db;

	@Before
	public void copyShopDatabase() {
		app = RuntimeEnvironment.getApplication();
		AppUtils.initConfig(app);
		db = new ShopDatabaseHelper(app);
		db.copyDatabase();
	}

	/**
	 * Fills the fields these tests read back; content is left empty.
	 */
	static ProductDetailBean product(int id, String name, String price) {
		ProductDetailBean p = new ProductDetailBean();
		p.setProductId(id);
		p.setProductName(name);
		p.setPrice(price);
		p.setContent("");
		p.setUpdateTime("2024-05-01 10:00:00");
		return p;
	}

	/** Adds a product to the cart with the picture row the cart list needs. */
	static void addToCart(ShopDatabaseHelper db, int id, String name, String price) {
		db.addToShopCart(product(id, name, price));
		ImageExtend pic = new ImageExtend();
		pic.setUrl("goods/" + id + "_1.png");
		pic.setSdcardPath("/sdcard/product/" + id);
		pic.setUpdateTime(1714528800000L);
		// The picture row's sdcard path is what loadShopCart later returns as the item's picture
		// path: /sdcard/product/101 for id 101.
		db.updateProductPaths(id, Collections.emptyList(), Collections.singletonList(pic));
	}

	@Test
	public void cartRowsWriteAndReadBack() {
		addToCart(db, 101, "宫保鸡丁", "38.00");
		// Adding 101 a second time still leaves one row with count 1, so three adds give two cart
		// rows.
		addToCart(db, 101, "宫保鸡丁", "38.00");
		addToCart(db, 202, "担担面", "15.00");
		List cart = db.loadShopCart();
		assertEquals(2, cart.size());
		ShopCartProduct first = (ShopCartProduct) cart.get(0);
		assertEquals(101, first.getProductId());
		assertEquals("宫保鸡丁", first.getTitle());
		assertEquals("38.00", first.getPrice());
		assertEquals(1, first.getCount());
		assertTrue(first.isOnline());
		assertEquals("/sdcard/product/101", first.getPicPath());
		db.removeFromShopCart(101);
		List ids = db.loadShopCartIds();
		assertEquals(1, ids.size());
		// loadShopCartIds returns maps whose productid is a String, so 202 is compared as "202".
		assertEquals("202", ((Map) ids.get(0)).get("productid"));
	}

	@Test
	public void favouritesKeepTheTenNewest() {
		// Eleven favourites with ids 1 to 11 keep only the ten newest, so id 1 is dropped and ids
		// 2 to 11 stay in insertion order; removing 5 leaves 9.
		for (int id = 1; id <= 11; id++) db.addToCollection(product(id, "菜" + id, "10.00"));
		List<String> kept = new ArrayList<>();
		for (Object row : db.loadCollectionIds()) kept.add((String) ((Map) row).get("productid"));
		assertEquals(Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9", "10", "11"), kept);
		db.removeFromCollection(5);
		assertEquals(9, db.loadCollectionIds().size());
	}

	@Test
	public void userRowWritesAndReadsBack() {
		UserAccount u = new UserAccount();
		u.setUserId("10001");
		u.setUserEmail("demo@example.com");
		u.setUserPassword("123456");
		u.setIntegral(500);
		u.setPhoneNumber("13800000000");
		u.setBindWoo(true);
		u.setWooUserName("woo_demo");
		u.setWooIntegral(800);
		u.setUserNickName("小万");
		u.setHobby("美食,旅游");
		u.setSignature("爱吃爱玩");
		u.setBindQq(true);
		AppUtils.currentUser = u;
		db.saveUserInfo();
		// The second save checks that saving the same user again still reads back one matching
		// user. loadUserInfo refills AppUtils.currentUser, and the two users are compared by
		// toString.
		db.saveUserInfo();
		AppUtils.currentUser = new UserAccount();
		db.loadUserInfo("10001");
		assertEquals(u.toString(), AppUtils.currentUser.toString());
	}

	@Test
	public void provincesLeadToCitiesAndDistricts() {
		CityDatabaseHelper city = new CityDatabaseHelper(app);
		city.ensureDatabaseCopied();
		List provinces = city.getProvinces();
		assertEquals(Arrays.asList("北京市", "天津市", "河北省", "广东省"), names(provinces));
		// Province index 2 is 河北省, and its city index 1 is 唐山市, whose districts are checked next.
		List cities = city.getCitiesByProvince(((AddressInfo) provinces.get(2)).getAddressId());
		assertEquals(Arrays.asList("石家庄市", "唐山市", "保定市", "廊坊市"), names(cities));
		assertEquals(Arrays.asList("路南区", "路北区", "丰南区"),
				names(city.getZonesByCity(((AddressInfo) cities.get(1)).getAddressId())));
		// An unknown province id gives an empty list rather than an error.
		assertEquals(0, city.getCitiesByProvince("99").size());
	}

	private static List<String> names(List rows) {
		List<String> out = new ArrayList<>();
		for (Object r : rows) out.add(((AddressInfo) r).getAddressName());
		return out;
	}
}
