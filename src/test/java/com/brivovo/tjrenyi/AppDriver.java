package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brivovo.wanshida.activity.LoginActivity;
import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.OrderDetailActivity;
import com.brivovo.wanshida.activity.OrderListActivity;
import com.brivovo.wanshida.activity.ProductListPoolActivity;
import com.brivovo.wanshida.activity.WelcomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import server.ShopServer;

/**
 * Plays the host for the app under Robolectric: starts the shop server stand-in, opens the
 * manifest's launcher activity, creates each activity and service the app starts, hands results
 * back to the activity that asked for them, and runs the main looper while the app's background
 * threads answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
	protected ShopServer server;
	protected Application app;
	/** The activity on top. */
	protected Activity current;
	/** The back stack: each opened activity with the intent that started it. */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Intent> intents = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The device: an SD card is mounted and the phone has an IMEI.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		server = ShopServer.start(Uri.parse(app.getString(R.string.url_head)).getPort());
	}

	@After
	public void stopServer() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			try { stack.get(i).pause().stop().destroy(); } catch (RuntimeException ignored) { }
		}
		server.stop();
	}

	/** Starts the launcher activity and follows the app until `until` is showing. */
	protected Activity launch(Class<? extends Activity> until) {
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return follow(until);
	}

	/** From the launcher to the main tabs, as a user who taps through the guide pages. */
	protected MainTabFragment start() {
		return (MainTabFragment) launch(MainTabFragment.class);
	}

	/** Creates the activity an intent names, the way the system would, on top of the current one. */
	protected Activity open(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
			stack.add(c);
			intents.add(intent);
			current = c.get();
			pump();
			return current;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the app until an activity of class `target` is on top. */
	protected Activity follow(Class<? extends Activity> target) {
		long end = System.currentTimeMillis() + 30000;
		Activity tapped = null;
		while (System.currentTimeMillis() < end) {
			if (target.isInstance(current) && !current.isFinishing()) return current;
			if (current instanceof WelcomeActivity && current != tapped) {
				tapped = current;
				current.findViewById(R.id.welcome_imgbtn).performClick();
			}
			step();
		}
		throw new AssertionError("never reached " + target.getSimpleName() + ", showing " + current);
	}

	/**
	 * One turn of the host: creates started services, pops finished activities (handing their
	 * result to the one below when it asked for one), opens started activities, and lets time pass.
	 */
	protected void step() {
		Intent s;
		while ((s = shadowOf(app).getNextStartedService()) != null) {
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Service> cls = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
				Robolectric.buildService(cls, s).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i).get();
			if (!a.isFinishing()) continue;
			ActivityController<? extends Activity> c = stack.remove(i);
			Intent started = intents.remove(i);
			if (i > 0 && i == stack.size()) {
				try {
					shadowOf(stack.get(i - 1).get()).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
				} catch (RuntimeException notForResult) { }
			}
			try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
			if (i == stack.size() && i > 0) stack.get(i - 1).resume();
		}
		current = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
		Intent next = shadowOf(app).getNextStartedActivity();
		if (next != null && next.getComponent() != null) { open(next); return; }
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void pump() {
		for (int i = 0; i < 5; i++) step();
	}

	/** Runs the app until the condition holds (the server answers on real threads). */
	protected void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; showing " + current + " " + screenTexts());
			step();
		}
	}

	/** Taps a view of the current screen and lets the app react. */
	protected void click(int id) {
		View v = current.findViewById(id);
		if (v == null) throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + current);
		v.performClick();
		pump();
	}

	protected void type(int id, String text) {
		((EditText) current.findViewById(id)).setText(text);
	}

	/** Shows tab `index` of the main tab screen (0 menu, 1 gift, 2 home, 3 myself, 4 more). */
	protected void tab(int index) {
		TabHost host = (TabHost) current.findViewById(android.R.id.tabhost);
		host.setCurrentTab(index);
		pump();
	}

	/** Logs the server's demo user in through the Myself tab's login screen, back on the tabs. */
	protected MainTabFragment login() {
		MainTabFragment tabs = start();
		tab(3);
		follow(LoginActivity.class);
		type(R.id.login_email, "demo@example.com");
		type(R.id.login_password, "123456");
		click(R.id.login_loginbtn);
		follow(MainTabFragment.class);
		return tabs;
	}

	/** Taps the Home tab's category of this name and follows it to its product list. */
	protected void openCategory(String name) {
		waitFor("categories", () -> screenTexts().contains(name));
		ExpandableListView categories = current.findViewById(R.id.product_fragment_expandablelistview);
		int i = 0;
		while (!texts(categories.getChildAt(i)).contains(name)) i++;
		categories.performItemClick(categories.getChildAt(i), i, categories.getItemIdAtPosition(i));
		follow(ProductListPoolActivity.class);
	}

	/** From the tabs, opens Myself's order list and the detail of its first order, once the list shows this one. */
	protected void openOrder(String orderNo) {
		tab(3);
		click(R.id.myself_fragment_order);
		follow(OrderListActivity.class);
		ListView list = (ListView) current.findViewById(R.id.order_listview);
		waitFor("the order in the list", () -> screenTexts().contains("订单编号：" + orderNo));
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		follow(OrderDetailActivity.class);
	}

	/** The app's database still holds the demo user's row. */
	protected void assertDemoUserSaved() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("keshangtong.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("select useremail from userinfo where userid='10001'", null)) {
			assertTrue("userinfo row", c.moveToFirst());
			assertEquals("demo@example.com", c.getString(0));
		} finally {
			db.close();
		}
	}

	/** Every text that a shown TextView holds under the root. */
	protected static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v == null || v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
		}
	}

	/** The first TextView under the root, shown or not, whose text is `text`; null when there is none. */
	protected static TextView find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** The shop server's answer to a GET of `query` under its API, as any client asks it. */
	protected String api(String query) {
		try (InputStream in = new URL(app.getString(R.string.url_head) + query).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	protected List<String> screenTexts() {
		return current == null ? new ArrayList<String>() : texts(current.getWindow().getDecorView());
	}
}
