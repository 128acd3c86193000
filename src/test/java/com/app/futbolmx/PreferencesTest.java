/*
 * Drives the settings screen end to end against the service: settings are posted straight to the
 * service, the user logs in, Ajustes is opened from the drawer, and the test reads the count
 * field, the spinners and the check boxes by id. BOXES pairs each service setting with its box
 * name, and box, boxes, spinner and shown read that screen, with shown waiting until the video
 * privacy spinner has an adapter, which the tests take as the sign that the settings have arrived.
 * Changes are saved with Guardar and checked twice: in the app's session and by reopening the
 * screen, which loads them again.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.fragments.FutBolPreferenceFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Ajustes: the user's settings fill the screen; save, cancel, the blank activity count. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreferencesTest extends AppTestBase {

	/** Each notification setting of the service and the id of the box that shows it. */
	static final String[][] BOXES = {
			{ "email_profile_add_comment", "checkBox_new_email_profile_new_comment_in_activity" },
			{ "email_profile_reply_comment", "checkBox_new_email_profile_new_answers_to_comment_on_activity" },
			{ "email_profile_status_update", "checkBox_new_email_profile_new_wall_post" },
			{ "email_profile_like", "checkBox_new_email_profile_i_like_new_profile" },
			{ "email_profile_stream_like", "checkBox_new_email_profile_like_new_activities" },
			{ "email_profile_request", "checkBox_new_email_profile_request_for_new_friends" },
			{ "email_profile_create_connection", "checkBox_new_email_profile_approved_friend_request" },
			{ "email_profile_inbox_message", "checkBox_new_email_profile_new_private_messages" },
			{ "situ_profile_add_comment", "checkBox_new_insitu_profile_new_comment_in_activity" },
			{ "situ_profile_reply_comment", "checkBox_new_insitu_profile_new_answers_to_comment_on_activity" },
			{ "situ_profile_status_update", "checkBox_new_insitu_profile_new_wall_post" },
			{ "situ_profile_like", "checkBox_new_insitu_profile_i_like_new_profile" },
			{ "situ_profile_stream_like", "checkBox_new_insitu_profile_like_new_activities" },
			{ "situ_profile_request", "checkBox_new_insitu_profile_request_for_new_friends" },
			{ "situ_profile_create_connection", "checkBox_new_insitu_profile_approved_friend_request" },
			{ "situ_profile_inbox__message", "checkBox_new_insitu_profile_new_private_messages" },
			{ "email_video_submit_wall", "checkBox_new_email_video_new_comment" },
			{ "email_video_reply_wall", "checkBox_new_email_video_responce_to_comment_video" },
			{ "email_video_tagging", "checkBox_new_email_video_tagging_vidoe" },
			{ "email_video_like", "checkBox_new_email_video_i_like_videos" },
			{ "email_video_convert", "checkBox_new_email_video_new_vidoe_converted" },
			{ "situ_video_submit_wall", "checkBox_new_insitu_videos_new_comment" },
			{ "situ_video_reply_wall", "checkBox_new_insitu_videos_responce_to_comment_video" },
			{ "situ_video_tagging", "checkBox_new_insitu_videos_tagging_vidoe" },
			{ "situ_video_like", "checkBox_new_insitu_videos_i_like_videos" },
			{ "situ_video_convert", "checkBox_new_insitu_videos_new_vidoe_converted" },
			{ "email_photo_wall", "checkBox_new_email_photo_new_comment" },
			{ "email_photo_reply_wall", "checkBox_new_email_photo_responce_to_comment_photo" },
			{ "email_photo_tagging", "checkBox_new_email_photo_tagging_vidoe" },
			{ "email_photo_like", "checkBox_new_email_photo_i_like_photos" },
			{ "situ_photo_wall", "checkBox_new_insitu_photos_new_comment" },
			{ "situ_photo_reply_wall", "checkBox_new_insitu_photos_responce_to_comment_photo" },
			{ "situ_photo_tagging", "checkBox_new_insitu_photos_tagging_vidoe" },
			{ "situ_photo_like", "checkBox_new_insitu_photos_i_like_photos" },
			{ "email_system_messaging", "checkBox_new_email_others_message_system" },
			{ "situ_system_messaging", "checkBox_new_insitu_others_message_system" },
			{ "email_kunena_reply", "checkBox_new_email_thread_reply" },
			{ "email_kunena_thankyou", "checkBox_new_email_preference_thank_you" },
			{ "situ_kunena_reply", "checkBox_new_insitu_thread_reply" },
			{ "situ_kunena_thankyou", "checkBox_new_insitu_preference_thank_you" } };

	static CheckBox box(View screen, String idName) {
		// Looks the id up by name because BOXES holds names rather than R.id fields; getIdentifier
		// returns 0 when no id has that name.
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.app.futbolmxnew");
		return (CheckBox) screen.findViewById(id);
	}

	/** The boxes' states as "1"/"0", in the order of BOXES. */
	static List<String> boxes(View screen) {
		List<String> states = new ArrayList<String>();
		for (String[] b : BOXES) {
			// Each entry uses "1" or "0", the same strings setting_update is sent, so a list built
			// from posted values compares with this one directly.
			states.add(box(screen, b[1]).isChecked() ? "1" : "0");
		}
		return states;
	}

	/** Taps Ajustes in the drawer and returns its screen once the settings have filled it. */
	static View openSettings(BaseActivity home) throws Exception {
		openDrawerItem(home, 6);
		// Returns only after shown has seen the settings arrive, so callers read filled fields
		// rather than the layout's defaults.
		return shown(home);
	}

	static View shown(BaseActivity home) throws Exception {
		final Fragment f = home.getFragmentManager().findFragmentById(R.id.frame_container);
		assertTrue(f instanceof FutBolPreferenceFragment);
		// The video privacy spinner getting an adapter is the check this wait repeats; the
		// fragment's view is fetched again on each call.
		waitUntil("settings", new Callable<Boolean>() {
			public Boolean call() {
				return ((Spinner) f.getView().findViewById(R.id.spinner_privacy_video)).getAdapter() != null;
			}
		});
		return f.getView();
	}

	static int spinner(View screen, int id) {
		return ((Spinner) screen.findViewById(id)).getSelectedItemPosition();
	}

	static String uid(String username) throws Exception {
		// Logs in through the service with password secret1 and returns userdata.userId from the
		// reply, the id that setting_update and setting_display take.
		return post("login", "username", username, "password", "secret1", "isSocial", "NO").getJSONObject("userdata")
				.getString("userId");
	}

	@Test
	public void settingsFillTheScreenAndSavedOnesComeBack() throws Exception {
		String username = newUser("Sara Vega");
		// The asserts below expect privacy 20 as spinner position 1, 30 as 2 and 40 as 3;
		// email_photo_like and situ_video_like are sent as 0, while situ_photo_like is not sent
		// and its box is expected ticked.
		post("setting_update", "user_id", uid(username), "activityLimit", "15", "profileLikes", "1", "privacyProfileView", "20",
				"privacyFriendsView", "30", "privacyPhotoView", "40", "privacyVideoView", "20",
				"email_photo_like", "0", "situ_video_like", "0");
		FutBolMaxHomeActivity home = logIn(username);
		View screen = openSettings(home);
		assertEquals("15", text(screen, R.id.editText_number_of_activities));
		assertEquals(1, spinner(screen, R.id.spinner_general_side_view));
		assertEquals(2, spinner(screen, R.id.spinner_privacy_people));
		assertEquals(3, spinner(screen, R.id.spinner_privacy_photo));
		assertEquals(1, spinner(screen, R.id.spinner_privacy_video));
		assertEquals(false, box(screen, "checkBox_new_email_photo_i_like_photos").isChecked());
		assertEquals(true, box(screen, "checkBox_new_insitu_photos_i_like_photos").isChecked());
		assertEquals(false, box(screen, "checkBox_new_insitu_videos_i_like_videos").isChecked());
		// profileLikes 1 shows as this box ticked.
		assertEquals(true, box(screen, "checkBox_allow_others_like_my_profile").isChecked());
		AyudaTest.draw(home, "settings");

		// change the count, the people privacy and three boxes, then save
		type(screen, R.id.editText_number_of_activities, "12");
		box(screen, "checkBox_allow_others_like_my_profile").performClick();
		((Spinner) screen.findViewById(R.id.spinner_privacy_people)).setSelection(0);
		box(screen, "checkBox_new_email_photo_i_like_photos").performClick();
		// The forum group box is tapped twice; after saving, checkBox_new_insitu_thread_reply is
		// expected to come back unticked.
		box(screen, "checkBox_kunena_forum_insitu").performClick();
		box(screen, "checkBox_kunena_forum_insitu").performClick();
		// Runs the main looper's pending tasks so the clicks and the spinner change have been
		// handled before Guardar is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.setting_save).performClick();
		// The save answers later, so the test waits for the dialog carrying
		// preference_change_success.
		waitUntil("saved", new Callable<Boolean>() {
			public Boolean call() {
				return string(R.string.preference_change_success).equals(dialogMessage());
			}
		});
		// The new count is kept in the app's session as well as sent to the service.
		assertEquals("12", new FutBolMaxCommonSessions(home).getActivityLeangthLimit());

		// Reopening loads the settings again, so these asserts show what was kept: the untouched
		// photo privacy stays at 3 and situ_video_like stays 0.
		screen = openSettings(home);
		assertEquals("12", text(screen, R.id.editText_number_of_activities));
		assertEquals(0, spinner(screen, R.id.spinner_privacy_people));
		assertEquals(3, spinner(screen, R.id.spinner_privacy_photo));
		assertEquals(true, box(screen, "checkBox_new_email_photo_i_like_photos").isChecked());
		assertEquals(false, box(screen, "checkBox_new_insitu_thread_reply").isChecked());
		assertEquals(false, box(screen, "checkBox_new_insitu_videos_i_like_videos").isChecked());
		assertEquals(false, box(screen, "checkBox_allow_others_like_my_profile").isChecked());
	}

	@Test
	public void everyBoxShowsItsOwnSetting() throws Exception {
		String username = newUser("Tito Mora");
		String uid = uid(username);
		FutBolMaxHomeActivity home = logIn(username);
		// six rounds: in round b each setting gets bit b of its number, so no two settings
		// have the same values in every round
		for (int b = 0; b < 6; b++) {
			List<String> form = new ArrayList<String>();
			List<String> expected = new ArrayList<String>();
			form.add("user_id");
			form.add(uid);
			for (int i = 0; i < BOXES.length; i++) {
				// Example: the row at i = 4 has number 5, binary 101, so it is sent "1" in rounds
				// 0 and 2 and "0" in the other four; no number is 0, so no row is "0" in every
				// round.
				String v = ((i + 1) >> b & 1) == 1 ? "1" : "0";
				form.add(BOXES[i][0]);
				form.add(v);
				expected.add(v);
			}
			// Every box is sent in each round, so a box showing another row's setting differs from
			// expected in at least one round.
			post("setting_update", form.toArray(new String[0]));
			assertEquals("round " + b, expected, boxes(openSettings(home)));
		}
	}

	@Test
	public void cancelReturnsHomeAndABlankCountSavesTheDefaultWithoutTheCancelledChanges() throws Exception {
		String username = newUser("Iker Sanz");
		// A saved count of 30 is what the screen must show again after Cancelar.
		post("setting_update", "user_id", uid(username), "activityLimit", "30");
		FutBolMaxHomeActivity home = logIn(username);
		View screen = openSettings(home);
		type(screen, R.id.editText_number_of_activities, "5");
		box(screen, "checkBox_new_email_video_i_like_videos").performClick();
		// Cancelar finishes Home and the app starts a new Home, which openNext returns and which
		// opens on the settings without a drawer tap, so shown is used instead of openSettings.
		screen.findViewById(R.id.setting_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		home = (FutBolMaxHomeActivity) openNext(home);
		screen = shown(home);
		// 30, not the typed 5: the count typed before Cancelar was dropped.
		assertEquals("30", text(screen, R.id.editText_number_of_activities));

		// A blank count is accepted on save; the session then holds 20, and the reopened field is
		// empty with 20 as its hint.
		type(screen, R.id.editText_number_of_activities, "");
		screen.findViewById(R.id.setting_save).performClick();
		waitUntil("saved", new Callable<Boolean>() {
			public Boolean call() {
				return string(R.string.preference_change_success).equals(dialogMessage());
			}
		});
		assertEquals("20", new FutBolMaxCommonSessions(home).getActivityLeangthLimit());
		screen = openSettings(home);
		assertEquals("", text(screen, R.id.editText_number_of_activities));
		// the box unticked before Cancelar was not saved with the count
		assertTrue(box(screen, "checkBox_new_email_video_i_like_videos").isChecked());
		assertEquals("20", ((EditText) screen.findViewById(R.id.editText_number_of_activities)).getHint().toString());

		// the phone is turned while a save runs: the save ends without the screen it left
		type(screen, R.id.editText_number_of_activities, "7");
		screen.findViewById(R.id.setting_save).performClick();
		// The activity is recreated while the save is under way; the test then polls
		// setting_display until activityLimit reads 7.
		home.recreate();
		waitUntil("saved", () -> "7".equals(post("setting_display", "user_id", uid(username)).getJSONObject("setting").getString("activityLimit")));
		// The pause and the idle let the save's reply reach the main thread after the old screen
		// is gone, so any error in handling it fails this test.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
