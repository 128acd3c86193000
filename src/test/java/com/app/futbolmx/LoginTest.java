/*
 * Tests of the login screen: password login, the checks on network and empty fields, forwarding a
 * logged-in user to home, the Facebook paths, guest skip and the forgot links. Each starts the app
 * with startApp(), clicks login buttons, then checks the FutBolMaxCommonSessions statics, toasts,
 * dialogs and the next started activity. Effects that reach the service arrive asynchronously and
 * are polled with waitUntil. `serviceUser` and `field` read the server store's private records by
 * reflection to confirm what the app sent.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.fragments.ArticleFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;
import com.google.android.gcm.GCMRegistrar;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

	@Test
	public void logInWithPasswordOpensHomeAndSendsTheDeviceToken() throws Exception {
		final String username = newUser("Ana Torres");
		FutBolMaxHomeActivity home = logIn(username);
		assertNotNull(FutBolMaxCommonSessions.getloggedID());
		assertEquals("Ana Torres", FutBolMaxCommonSessions.getloggedName());
		assertEquals(string(R.string.home_liga_mx), BaseActivity.textView_open_popup.getText().toString());
		assertTrue(home.getFragmentManager().findFragmentById(R.id.frame_container) instanceof ArticleFragment);
		// The app registers a GCM id at login; its prefix shows it came from the test setup.
		final String token = GCMRegistrar.getRegistrationId(home);
		assertTrue(token.startsWith("standin-"));
		// The upload to the service is asynchronous, so the user's deviceToken field is polled
		// until it equals the registered id.
		waitUntil("the device token on the service", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return token.equals(field(serviceUser(username), "deviceToken"));
			}
		});
	}

	@Test
	public void loginChecksEmptyFieldsAndAWrongPassword() throws Exception {
		String username = newUser("Luis Rey");
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the first click stops at the connectivity check before any field
		// is read; the saved info is restored afterwards so the later clicks reach field
		// validation.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		final FutbolLoginActivity login = startApp();
		login.findViewById(R.id.button_login).performClick();
		assertEquals(string(R.string.internet_connection), toast());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		login.findViewById(R.id.button_login).performClick();
		// The username is checked before the password, one toast per click, so the fields are
		// filled one at a time.
		assertEquals(string(R.string.enter_username), toast());
		type(login, R.id.editText_login_username, username);
		login.findViewById(R.id.button_login).performClick();
		assertEquals(string(R.string.enter_password), toast());
		type(login, R.id.editText_login_password, "wrong1");
		login.findViewById(R.id.button_login).performClick();
		// A wrong password is rejected only when the service replies, so the toast is polled.
		waitUntil("the failed login", new Callable<Boolean>() {
			public Boolean call() {
				return string(R.string.login_failed).equals(toast());
			}
		});
		assertFalse(login.isFinishing());
		assertNull(FutBolMaxCommonSessions.getloggedID());
	}

	@Test
	public void aLoggedInUserIsForwardedFromLoginToHome() throws Exception {
		// An existing session makes the login activity finish at once and start home.
		logIn(newUser("Rosa Gil"));
		FutbolLoginActivity login = startApp();
		assertTrue(login.isFinishing());
		assertTrue(openNext(login) instanceof FutBolMaxHomeActivity);
	}

	@Test
	public void facebookLogInOpensHomeForTheSignedInUser() throws Exception {
		// Set before startApp, so the Facebook sign-in below gets this name and email; the name
		// check at the end depends on them.
		System.setProperty("facebook.user.name", "Pablo Facebook");
		System.setProperty("facebook.user.email", "pablo.fb@mail.mx");
		final FutbolLoginActivity login = startApp();
		login.findViewById(R.id.button_facebook_login).performClick();
		waitUntil("the Facebook login", new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		assertTrue(openNext(login) instanceof FutBolMaxHomeActivity);
		assertEquals("Pablo Facebook", FutBolMaxCommonSessions.getloggedName());
	}

	@Test
	public void facebookWithNoSignedInUserShowsTheFailure() throws Exception {
		// No name or email properties are set here, so the sign-in has no user.
		final FutbolLoginActivity login = startApp();
		login.findViewById(R.id.button_facebook_login).performClick();
		waitUntil("the failure message", new Callable<Boolean>() {
			public Boolean call() {
				return "Facebook sign-in failed: no user.".equals(toast());
			}
		});
		assertFalse(login.isFinishing());
		assertNull(FutBolMaxCommonSessions.getloggedID());
	}

	@Test
	public void facebookAppUserWithoutEmailIsToldTheLoginFailed() throws Exception {
		System.setProperty("facebook.user.name", "Pablo Facebook");
		// Registers a launchable com.facebook.katana activity, so the package manager reports the
		// Facebook app as installed; only a name property is set, with no email.
		ResolveInfo facebookApp = new ResolveInfo();
		facebookApp.activityInfo = new ActivityInfo();
		facebookApp.activityInfo.packageName = "com.facebook.katana";
		facebookApp.activityInfo.name = "com.facebook.katana.LoginActivity";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.facebook.katana"), facebookApp);
		final FutbolLoginActivity login = startApp();
		// the first tap opens the Facebook session, the second finds it open
		for (int tap = 0; tap < 2; tap++) {
			// Clears old dialogs so the wait sees only the dialog from this tap.
			ShadowDialog.reset();
			login.findViewById(R.id.button_facebook_login).performClick();
			waitUntil("the failed login", new Callable<Boolean>() {
				public Boolean call() {
					return string(R.string.login_failed).equals(dialogMessage());
				}
			});
		}
		assertFalse(login.isFinishing());
		assertNull(FutBolMaxCommonSessions.getloggedID());
	}

	@Test
	public void skipOpensHomeAsAGuestAndTheDrawerSendsTheGuestToLogin() throws Exception {
		FutbolLoginActivity login = startApp();
		// The guest skip opens home with no logged ID.
		login.findViewById(R.id.button_login_skip).performClick();
		FutBolMaxHomeActivity home = (FutBolMaxHomeActivity) openNext(login);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(FutBolMaxCommonSessions.getloggedID());
		assertEquals(string(R.string.home_liga_mx), BaseActivity.textView_open_popup.getText().toString());
		// The guest drawer has seven entries.
		assertEquals(7, ((android.widget.ListView) home.findViewById(R.id.left_drawer)).getAdapter().getCount());
		// Position 4 sends the guest to login, and ArticleFragment stays on top of home.
		openDrawerItem(home, 4);
		assertTrue(openNext(home) instanceof FutbolLoginActivity);
		assertTrue(home.getFragmentManager().findFragmentById(R.id.frame_container) instanceof ArticleFragment);
	}

	@Test
	public void forgotPasswordAndUsernameOpenTheBrowser() throws Exception {
		FutbolLoginActivity login = startApp();
		// Each link must start an ACTION_VIEW intent whose URL contains option=com_users.
		for (int id : new int[] { R.id.textView_login_forgot_password, R.id.textView_login_forgot_username }) {
			login.findViewById(id).performClick();
			Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertTrue(browser.getDataString().contains("option=com_users"));
		}
	}

	/** The service's record of a user (the store of the replacement). */
	static Object serviceUser(String username) throws Exception {
		// Scans the values of the store's private users map by reflection, matching each record's
		// username field; returns null when none matches.
		for (Object user : ((Map<?, ?>) field(server.getStore(), "users")).values()) {
			if (username.equals(field(user, "username"))) {
				return user;
			}
		}
		return null;
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField sees only fields declared on the runtime class itself, not inherited
		// ones, and throws NoSuchFieldException when the name is absent.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
