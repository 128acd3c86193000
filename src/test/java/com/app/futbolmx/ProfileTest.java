/*
 * Checks profile screens against the service: accounts, albums, videos, friendships and likes are
 * made by posting to it, then the user logs in and opens a profile from the drawer or from Amigos.
 * Feed rows, the header and the About screen are read through shared helpers such as rows,
 * waitRows, text and top, where top gives the fragment on screen. Edits made in About are checked
 * on screen, in the service's profile record, and once more after the phone is turned.
 */
package com.app.futbolmx;

import static com.app.futbolmx.WallTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.app.fragments.MyFriendsProfileFragment;
import com.app.fragments.PhotoListFragment;
import com.app.fragments.ProfileAboutUsFragment;
import com.app.fragments.VideoListFragment;
import com.app.futbolmxnew.R;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Own profile (drawer row 0, Perfil) with About, and a friend's profile. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestBase {

	/** Opens the friend at row pos of Amigos (drawer row 4) and waits for the profile's feed. */
	static Fragment openFriend(final FutBolMaxHomeActivity home, int pos) throws Exception {
		// The caller must already have opened Amigos, since the list is read from the screen
		// shown.
		final android.widget.ListView list = FriendsTest.friendList(home);
		waitUntil("friends", new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() > 0;
			}
		});
		// The row is built through the adapter with no view to reuse, and its own click handler is
		// tapped rather than the ListView's item click.
		list.getAdapter().getView(pos, null, list).performClick();
		// Runs the fragment change the tap left pending before top reads the frame.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		return top(home);
	}

	@Test
	public void ownProfileShowsHeaderFeedAndOpensPhotosAndVideos() throws Exception {
		String eva = newUser("Eva Perfil"), evaId = id(eva);
		// The album and then the video give two feed rows, newest first: the video at 0 and the
		// album at 1.
		album(evaId, "Mundial");
		video(evaId, "dQw4w9WgXcQ");
		FutBolMaxHomeActivity home = logIn(eva);
		openDrawerItem(home, 0);
		Fragment profile = top(home);
		ViewGroup feed = rows(profile, R.id.linerlayout_activity_listing);
		waitRows(feed, 2);
		draw(home, "own-profile");
		assertEquals("Eva Perfil", text(profile.getView(), R.id.textview_profile_name));
		// The add-friend button is hidden on one's own profile.
		assertFalse(profile.getView().findViewById(R.id.button_profile_add_friend).isShown());
		assertEquals("agregó un video", text(feed.getChildAt(0), R.id.textview_video_title));
		assertTrue(text(feed.getChildAt(1), R.id.textView_posted_text).contains("Mundial"));

		tap(profile.getView(), R.id.button_profile_menu_photo);
		assertTrue(top(home) instanceof PhotoListFragment);
		// Perfil is opened again and its feed waited for, since the photos screen replaced it
		// before the video button can be tapped.
		openDrawerItem(home, 0);
		waitRows(rows(top(home), R.id.linerlayout_activity_listing), 2);
		tap(top(home).getView(), R.id.button_profile_menu_video);
		assertTrue(top(home) instanceof VideoListFragment);
	}

	@Test
	public void aboutEditAndSaveSendTheValuesAndKeepTheUnchangedOnes() throws Exception {
		String fer = newUser("Fer Perfil"), ferId = id(fer);
		FutBolMaxHomeActivity home = logIn(fer);
		openDrawerItem(home, 0);
		waitText(top(home).getView(), R.id.textview_profile_name, "Fer Perfil");
		tap(top(home).getView(), R.id.button_profile_menu_about);
		final Fragment about = top(home);
		assertTrue(about instanceof ProfileAboutUsFragment);
		final View v = about.getView();
		// Waiting on the country means the profile has loaded; the new account's About then reads
		// México, female, Pumas and Jalisco.
		waitText(v, R.id.profile_about_screen_country, "México");
		assertEquals(string(R.string.female), text(v, R.id.profile_about_screen_gender));
		assertEquals("Pumas", text(v, R.id.profile_about_screen_about_me));
		assertEquals("Jalisco", text(v, R.id.profile_about_screen_state));
		draw(home, "about");

		// an edit that leaves the gender keeps the registered one
		tap(v, R.id.profile_about_screen_edit);
		((Spinner) v.findViewById(R.id.spinner_profile_country)).setSelection(2);
		// Country position 2 is Argentina, as the wait below expects; the about me field is the
		// one the service stores as fteam.
		type(v, R.id.profile_about_screen_about_me, "Tigres");
		type(v, R.id.profile_about_screen_state, "Nuevo León");
		tap(v, R.id.profile_about_screen_save);
		// Once the save returns, the screen shows the country Argentina and the gender as the
		// service stores it, FEMALE, instead of the translated text shown before.
		waitText(v, R.id.profile_about_screen_country, "Argentina");
		assertEquals("FEMALE", text(v, R.id.profile_about_screen_gender));
		// The service's record confirms the edit, with the untouched gender still FEMALE.
		JSONObject saved = post("profile", "user_id", ferId).getJSONObject("0");
		assertEquals("FEMALE|Tigres|Nuevo León|Argentina", saved.getString("gender") + "|" + saved.getString("fteam")
				+ "|" + saved.getString("state") + "|" + saved.getString("country"));

		// a second edit picks the other gender and keeps the country
		tap(v, R.id.profile_about_screen_edit);
		((Spinner) v.findViewById(R.id.spinner_profile_gender)).setSelection(0);
		type(v, R.id.profile_about_screen_state, "Sonora");
		tap(v, R.id.profile_about_screen_save);
		// Polls the service until state reads Sonora, then checks that gender position 0 saved
		// MALE and the country stayed Argentina.
		waitUntil("saved", () -> post("profile", "user_id", ferId).getJSONObject("0").getString("state").equals("Sonora"));
		saved = post("profile", "user_id", ferId).getJSONObject("0");
		assertEquals("MALE|Argentina", saved.getString("gender") + "|" + saved.getString("country"));
		assertEquals("Argentina", text(v, R.id.profile_about_screen_country));

		// the phone turned: About comes back with what was saved
		View turned = top(AlbumsTest.turn(home)).getView();
		waitText(turned, R.id.profile_about_screen_country, "Argentina");
		assertEquals("MALE Tigres Sonora", text(turned, R.id.profile_about_screen_gender) + " "
				+ text(turned, R.id.profile_about_screen_about_me) + " " + text(turned, R.id.profile_about_screen_state));
	}

	@Test
	public void friendsProfileShowsFeedLikesCommentsVotesAndAbout() throws Exception {
		String gil = newUser("Gil Perfil"), hugo = newUser("Hugo Perfil"), gilId = id(gil), hugoId = id(hugo);
		befriend(gilId, hugoId);
		// 21 albums plus the friends-only one make 22 feed rows; the first page shows 20 and
		// scrolling loads the other 2.
		for (int i = 0; i < 21; i++) {
			album(hugoId, "Album " + i);
		}
		// friends only: Gil may see it on Hugo's profile
		post("createalbum", "userid", hugoId, "album_name", "Solo amigos", "access", "30");
		// The newest item in the viewer's activities is taken to be the friends-only album, which
		// the first profile row is checked to show; the viewer likes it through the service.
		String latest = post("activities", "user_id", gilId).getJSONArray("User_Array").getJSONObject(0).getString("mainId");
		post("likedislike", "user_id", gilId, "mainId", latest, "mylike", "1");

		FutBolMaxHomeActivity home = logIn(gil);
		openDrawerItem(home, 4);
		Fragment profile = openFriend(home, 0);
		assertTrue(profile instanceof MyFriendsProfileFragment);
		final ViewGroup feed = rows(profile, R.id.linerlayout_activity_listing);
		waitRows(feed, 20);
		draw(home, "friend-profile");
		assertEquals("Hugo Perfil", text(profile.getView(), R.id.textview_profile_name));
		// A friend's profile has no add-friend button either.
		assertFalse(profile.getView().findViewById(R.id.button_profile_add_friend).isShown());
		View first = feed.getChildAt(0);
		assertTrue(text(first, R.id.textView_posted_text).contains("Solo amigos"));
		// Gil liked it on the wall: the profile shows Gil's like, and a tap unlikes it
		assertEquals(string(R.string.activity_unlike), text(first, R.id.textView_like));
		assertEquals("1", text(first, R.id.textView_like_count));
		tap(first, R.id.textView_like);
		// The tap unlikes it, so the count drops from 1 to 0; the rows are read from the feed
		// again after each change.
		waitText(feed.getChildAt(0), R.id.textView_like_count, "0");
		comment(feed.getChildAt(0), "Bien");
		waitText(feed.getChildAt(0), R.id.textView_comment_count, "1");
		assertEquals("Bien", comments(feed.getChildAt(0)));

		// Scrolling the profile's ScrollView to its bottom asks for the next page.
		scrollToBottom(home, (ScrollView) profile.getView().findViewById(R.id.scrollview_parent_activities));
		waitRows(feed, 22);

		// vote up, then down: the count from the service
		tap(profile.getView(), R.id.button_profile_up);
		// After voting up, the count 1 is read from the down button and the up button is hidden;
		// voting down then shows 0 on the up button.
		waitText(profile.getView(), R.id.button_profile_down, "1");
		assertFalse(profile.getView().findViewById(R.id.button_profile_up).isShown());
		tap(profile.getView(), R.id.button_profile_down);
		waitText(profile.getView(), R.id.button_profile_up, "0");

		tap(profile.getView(), R.id.button_profile_menu_about);
		View about = top(home).getView();
		assertEquals("Pumas", text(about, R.id.profile_about_screen_about_me));
		// A friend's About has no edit button.
		assertFalse(about.findViewById(R.id.profile_about_screen_edit).isShown());
	}
}
