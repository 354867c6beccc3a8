package com.brivovo.tjrenyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import com.brivovo.wanshida.activity.WelcomeActivity;

import server.ShopServer;

/**
 * Plays the host for the app under Robolectric: starts the shop server stand-in, opens the
 * manifest's launcher activity, creates each activity and service the app starts, and runs the
 * main looper while the app's background threads answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
	protected ShopServer server;
	protected Application app;
	protected Activity current;
	protected final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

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
		for (ActivityController<? extends Activity> c : controllers) {
			try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
		}
		server.stop();
	}

	/** Starts the launcher activity and follows the app until `until` is showing. */
	protected Activity launch(Class<? extends Activity> until) {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		open(launcher);
		return follow(until);
	}

	/** Creates the activity an intent names, the way the system would. */
	protected Activity open(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
			controllers.add(c);
			current = c.get();
			pump();
			return current;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the app until the activity of class `target` has been started and created. */
	protected Activity follow(Class<? extends Activity> target) {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			if (target.isInstance(current) && !current.isFinishing()) return current;
			if (current instanceof WelcomeActivity) current.findViewById(R.id.welcome_imgbtn).performClick();
			Intent next = nextStarted();
			if (next != null) { open(next); continue; }
			step();
		}
		throw new AssertionError("never reached " + target.getSimpleName() + ", showing " + current);
	}

	/** The next activity intent the app started, creating any services it started meanwhile. */
	protected Intent nextStarted() {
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
		return shadowOf(app).getNextStartedActivity();
	}

	/** Lets time pass on the main looper and gives background threads a moment. */
	protected void step() {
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
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			step();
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

	protected List<String> screenTexts() {
		return texts(current.getWindow().getDecorView());
	}
}
