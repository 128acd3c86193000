/*
 * Tests sign-up in two steps against the service: step one takes name, username, e-mail and
 * password, step two takes gender, country, team and state, and Finish creates the account and
 * opens Home. stepOne, stepTwo and finish are called in that order, each waiting for its screen
 * before returning, and the stored account is then read back through LoginTest. Gallery answers
 * the app's picture queries with one PNG file, and the camera result is a bitmap in the returned
 * intent. Other tests check each field's message in turn, a taken username, and that the default
 * country shown is the one sent.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.ListView;

import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest extends AppTestBase {

	/** The phone's gallery: one picture, a PNG file under target/. */
	public static class Gallery extends ContentProvider {
		/**
		 * A fixed file under target/; the picture test writes a 40 by 40 PNG to it before any
		 * pick.
		 */
		static File picture = new File("target/gallery-picture.png");

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Document URIs get a row holding only a display name, as a document provider's row
			// would; any other URI gets the MediaStore DATA column with the file's absolute path.
			if (uri.getPath().startsWith("/document")) { // a document provider's row: a name, no file path
				MatrixCursor document = new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME });
				document.addRow(new Object[] { picture.getName() });
				return document;
			}
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { picture.getAbsolutePath() });
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		/**
		 * Writes change nothing: insert returns null and delete and update report 0 rows.
		 */
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void createAnAccountWithAPictureThenLogInWithIt() throws Exception {
		// The remainder of nanoTime, at most five digits, keeps usernames apart between runs
		// against the same service.
		String username = "marta_" + System.nanoTime() % 100000;
		FutbolRegisterActivity register = stepOne("Marta Ruiz", username, username + "@mail.mx");

		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The same provider is registered under the test's authority and under media, so queries
		// that go to MediaStore also get the gallery picture.
		Robolectric.setupContentProvider(Gallery.class, "com.app.test.gallery");
		Robolectric.setupContentProvider(Gallery.class, "media");
		register.findViewById(R.id.textView_register_phone_gallery).performClick();
		Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// First the picker returns a document URI, whose row has a name but no file path.
		shadowOf(register).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.app.test.gallery/document/1")));
		// Then it returns an images URI, whose row gives the path that filepath must end up
		// holding.
		register.findViewById(R.id.textView_register_phone_gallery).performClick();
		shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.app.test.gallery/images/1")));
		assertEquals(Gallery.picture.getAbsolutePath(), FutbolRegisterActivity.filepath);
		// then a camera picture: it is the one sent, not the gallery's newest
		register.findViewById(R.id.textView_register_camera).performClick();
		Intent capture = shadowOf(register).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera returns a 64 by 48 bitmap in the data extra; the gallery file is 40 wide, so
		// the avatar width of 64 checked below shows which picture was sent.
		shadowOf(register).receiveResult(capture, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));

		FutbolRegisterContinueActivity cont = stepTwo(register);
		// Gender row 1 is female and country row 2 is Argentina, which the service stores as
		// country id 3.
		pick(cont, R.id.linerlayout_gender, 1);
		assertEquals(string(R.string.female), text(cont.getWindow().getDecorView(), R.id.textview_gender_name));
		pick(cont, R.id.linerlayout_contry, 2);
		assertEquals("Argentina", text(cont.getWindow().getDecorView(), R.id.textviewt_contryname));
		type(cont, R.id.editText_register_favorite_team_name, "Chivas");
		type(cont, R.id.editText_register_state, "Jalisco");
		FutBolMaxHomeActivity home = finish(cont);
		assertEquals("Marta Ruiz", FutBolMaxCommonSessions.getloggedName());

		Object user = LoginTest.serviceUser(username);
		assertEquals(string(R.string.female), LoginTest.field(user, "gender"));
		assertEquals("3", LoginTest.field(user, "country"));
		assertEquals("Chivas", LoginTest.field(user, "fteam"));
		// The avatar must be a URL on the test's host; fetching and decoding it gives the width.
		assertTrue(((String) LoginTest.field(user, "avatar")).startsWith("http://127.0.0.1"));
		assertEquals(64, BitmapFactory.decodeStream(new URL((String) LoginTest.field(user, "avatar")).openStream()).getWidth());

		// Drawer row 7 logs out, clearing the logged-in id, and the account then logs in again
		// with its password.
		openDrawerItem(home, 7);
		assertNull(FutBolMaxCommonSessions.getloggedID());
		home = logIn(username);
		assertEquals("Marta Ruiz", FutBolMaxCommonSessions.getloggedName());

		// the next account made on this phone, with no picture picked, gets none
		openDrawerItem(home, 7);
		String next = "mateo_" + System.nanoTime() % 100000;
		FutbolRegisterContinueActivity again = stepTwo(stepOne("Mateo Ruiz", next, next + "@mail.mx"));
		type(again, R.id.editText_register_favorite_team_name, "Atlas");
		type(again, R.id.editText_register_state, "Jalisco");
		finish(again);
		// Without a picture picked, the second account's avatar is not on that host, so the first
		// account's picture was not sent again.
		assertFalse(((String) LoginTest.field(LoginTest.serviceUser(next), "avatar")).startsWith("http://127.0.0.1"));
	}

	@Test
	public void stepOneChecksEachFieldInTurn() throws Exception {
		FutbolRegisterActivity register = (FutbolRegisterActivity) openCreateAccount();
		// Each row fills the form and names the string resource of the message expected; each row
		// adds one more good field, so the first empty or bad field is the one reported. abc12 is
		// one character shorter than abc123, and ABC123 differs from abc123 only in case.
		String[][] steps = {
				{ "", "", "", "", "", "enter_name" },
				{ "Iván", "", "", "", "", "enter_username" },
				{ "Iván", "ivan", "", "", "", "enter_email" },
				{ "Iván", "ivan", "ivan@mail", "", "", "enter_valid_email" },
				{ "Iván", "ivan", "ivan@mail.mx", "", "", "enter_password" },
				{ "Iván", "ivan", "ivan@mail.mx", "abc12", "", "password_leagnth" },
				{ "Iván", "ivan", "ivan@mail.mx", "abc123", "", "enter_verify_password" },
				{ "Iván", "ivan", "ivan@mail.mx", "abc123", "ABC123", "enter_not_match" } };
		for (String[] s : steps) {
			fill(register, s[0], s[1], s[2], s[3], s[4]);
			register.findViewById(R.id.button_continue).performClick();
			// The key is turned into a resource id by name in the app's package.
			int id = register.getResources().getIdentifier(s[5], "string", register.getPackageName());
			assertEquals(string(id), dialogMessage());
		}
		// No row passed the checks, so no activity was started.
		assertNull(shadowOf(register).getNextStartedActivity());
	}

	@Test
	public void stepTwoChecksTheFieldsAndTheServiceRejectsATakenUsername() throws Exception {
		String taken = newUser("Jorge Paz");
		// The username belongs to newUser's account, with a different e-mail so only the username
		// clashes.
		FutbolRegisterContinueActivity cont = stepTwo(stepOne("Jorge Otro", taken, "otro_" + taken + "@mail.mx"));
		// Finish checks the team first, then the state, and only then contacts the service.
		cont.findViewById(R.id.button_finish).performClick();
		assertEquals(string(R.string.enter_favoirte_team), dialogMessage());
		type(cont, R.id.editText_register_favorite_team_name, "Pumas");
		cont.findViewById(R.id.button_finish).performClick();
		assertEquals(string(R.string.enter_email_state), dialogMessage());
		type(cont, R.id.editText_register_state, "Puebla");
		cont.findViewById(R.id.button_finish).performClick();
		// The service's own message for a taken username; the screen stays open.
		waitUntil("the service's message", () -> "El nombre de usuario ya existe".equals(dialogMessage()));
		assertFalse(cont.isFinishing());
	}

	@Test
	public void theCountryShownByDefaultIsTheOneSent() throws Exception {
		String username = "nora_" + System.nanoTime() % 100000;
		FutbolRegisterContinueActivity cont = stepTwo(stepOne("Nora Luna", username, username + "@mail.mx"));
		String shown = text(cont.getWindow().getDecorView(), R.id.textviewt_contryname);
		type(cont, R.id.editText_register_favorite_team_name, "Toluca");
		type(cont, R.id.editText_register_state, "México");
		finish(cont);
		// The country id stored for the account is looked up in the service's country list, and
		// its name must match what step two showed before any pick.
		String sent = (String) LoginTest.field(LoginTest.serviceUser(username), "country");
		org.json.JSONArray countries = post("country").getJSONArray("country");
		for (int i = 0; i < countries.length(); i++) {
			if (countries.getJSONObject(i).getString("country_id").equals(sent)) {
				assertEquals(shown, countries.getJSONObject(i).getString("country_name"));
				return;
			}
		}
		// Reached only when the list has no entry with the sent id.
		fail("no country " + sent);
	}

	static Activity openCreateAccount() {
		FutbolLoginActivity login = startApp();
		login.findViewById(R.id.textView_login_create_account).performClick();
		// openNext returns the activity the login screen started, the step one form.
		return openNext(login);
	}

	static void fill(Activity a, String name, String username, String email, String password, String verify) {
		type(a, R.id.editText_register_name, name);
		type(a, R.id.editText_register_username, username);
		type(a, R.id.editText_register_email, email);
		type(a, R.id.editText_register_password, password);
		type(a, R.id.editText_register__verify_password, verify);
	}

	static FutbolRegisterActivity stepOne(String name, String username, String email) {
		FutbolRegisterActivity register = (FutbolRegisterActivity) openCreateAccount();
		// Both password fields get secret1, which passes the length and match checks that
		// stepOneChecksEachFieldInTurn exercises.
		fill(register, name, username, email, "secret1", "secret1");
		return register;
	}

	/** Continue from step one; returns step two once its countries have come from the service. */
	static FutbolRegisterContinueActivity stepTwo(FutbolRegisterActivity register) throws Exception {
		register.findViewById(R.id.button_continue).performClick();
		final FutbolRegisterContinueActivity cont = (FutbolRegisterContinueActivity) openNext(register);
		waitUntil("the countries", new Callable<Boolean>() {
			public Boolean call() {
				// A click listener on Finish is taken as the sign that the countries have arrived.
				return cont.findViewById(R.id.button_finish).hasOnClickListeners();
			}
		});
		// The country text must already name a country, not the select_country prompt.
		assertNotEquals(string(R.string.select_country), text(cont.getWindow().getDecorView(), R.id.textviewt_contryname));
		return cont;
	}

	/** Taps a picker row and then the given row of the list dialog it opens. */
	static void pick(Activity a, int row, int position) {
		a.findViewById(row).performClick();
		// The dialog's list is clicked at position through the shared click helper.
		click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), position);
	}

	static FutBolMaxHomeActivity finish(final FutbolRegisterContinueActivity cont) throws Exception {
		cont.findViewById(R.id.button_finish).performClick();
		waitUntil("the new account", new Callable<Boolean>() {
			public Boolean call() {
				// The activity finishing marks that the service accepted the account.
				return cont.isFinishing();
			}
		});
		FutBolMaxHomeActivity home = (FutBolMaxHomeActivity) openNext(cont);
		// Runs Home's pending main-thread work before the caller reads it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return home;
	}
}
