package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.futbolmxnew.R;
import com.app.webservice.FutBolMxServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the web-service replacement once, points the app at it, and drives the app's screens
 * as a user would: from the launcher, through clicks, waiting for the screens' AsyncTasks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static FutBolMxServer server;
	static int users = 0;

	static {
		server = FutBolMxServer.start();
		System.setProperty("futbolmx.host", server.getPrefix());
	}

	@Before
	public void resetAppState() {
		// Each Robolectric sandbox (a class drawn natively gets its own) starts its own server,
		// but the setting is the JVM's: point it at this sandbox's server.
		System.setProperty("futbolmx.host", server.getPrefix());
		com.facebook.Session.setActiveSession(null);
		System.clearProperty("facebook.user.name");
		System.clearProperty("facebook.user.email");
		BaseActivity.stack.clear();
		FutbolLoginActivity.home_screen_from_skip_button = false;
	}

	/** A new user on the service, as register step 2 sends one; returns its username (the password is "secret1"). */
	static String newUser(String name) throws Exception {
		String username = name.toLowerCase().replace(' ', '_') + "_" + (++users) + "_" + System.nanoTime() % 100000;
		JSONObject reply = post("register", "name", name, "username", username, "email", username + "@mail.mx",
				"password", "secret1", "gender", string(R.string.female), "fteam", "Pumas", "state", "Jalisco", "country", "1");
		if (!"1".equals(reply.optString("success"))) {
			fail("register failed: " + reply);
		}
		return username;
	}

	/** Posts a form to a task of the service, as the app does, and returns the reply. */
	static JSONObject post(String task, String... keysAndValues) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
					.append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server.getPrefix() + task).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
			return new JSONObject(s.hasNext() ? s.next() : "{}");
		}
	}

	/** Runs the main looper until the condition holds, for up to thirty seconds. */
	static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			Boolean ok = null;
			try {
				ok = condition.call();
			} catch (RuntimeException e) {
				ok = false;
			}
			if (Boolean.TRUE.equals(ok)) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** Starts the launcher as a phone would and follows it to the screen it opens. */
	static FutbolLoginActivity startApp() {
		Activity splash = Robolectric.buildActivity(FutBolSplashActivity.class).setup().get();
		return (FutbolLoginActivity) openNext(splash);
	}

	/** Opens the activity that the given one started last. */
	static Activity openNext(Activity from) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity was started", intent);
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in from the app's start with the login form, and returns Home. */
	static FutBolMaxHomeActivity logIn(String username) throws Exception {
		final FutbolLoginActivity login = startApp();
		type(login, R.id.editText_login_username, username);
		type(login, R.id.editText_login_password, "secret1");
		login.findViewById(R.id.button_login).performClick();
		waitUntil("login", new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		FutBolMaxHomeActivity home = (FutBolMaxHomeActivity) openNext(login);
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** Taps a row of the home screen's drawer. */
	static void openDrawerItem(BaseActivity home, int position) {
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** The message of the dialog shown last (the app's customTostDialog). */
	static String dialogMessage() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog) {
			TextView message = (TextView) d.findViewById(android.R.id.message);
			return message == null ? null : message.getText().toString();
		}
		return null;
	}

	static void click(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The screen on top of Home's frame. */
	static Fragment top(Activity home) {
		return home.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	/** A user's id on the service. */
	static String id(String username) throws Exception {
		return post("login", "username", username, "password", "secret1", "isSocial", "NO")
				.getJSONObject("userdata").getString("userId");
	}

	static void tap(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitText(final View root, final int id, final String value) throws Exception {
		waitUntil(value, new Callable<Boolean>() {
			public Boolean call() {
				return value.equals(text(root, id));
			}
		});
	}

	/** Likes a details screen's item and takes the like back: the count and the button's text follow. */
	static void likeThenUnlike(final View screen) throws Exception {
		screen.findViewById(R.id.textView_like).performClick();
		waitUntil("the like", () -> text(screen, R.id.textView_like_count).equals("1"));
		assertEquals(string(R.string.activity_unlike), text(screen, R.id.textView_like));
		screen.findViewById(R.id.textView_like).performClick();
		waitUntil("the unlike", () -> text(screen, R.id.textView_like_count).equals("0"));
	}

	/** Lays the screen out at 480x800, draws it to target/NAME.png (to look at) and returns it. */
	static View draw(Activity activity, String name) throws Exception {
		View screen = activity.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return screen;
	}
}
