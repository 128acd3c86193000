/*
 * Robolectric tests of the home screen's navigation: drawer items, the back button, the title it
 * restores, and logout. Each test logs a new user in through the base class, drives the drawer,
 * the popup groups and the activity's own back button, then checks which fragment is on top and
 * what title shows. The title is read from the static popup text view on BaseActivity, so it
 * reflects whichever home activity last set it. `back` idles the main looper after each press, so
 * later checks see the finished fragment change.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.ListView;

import com.app.fragments.ActivitiesFragment;
import com.app.fragments.ArticleFragment;
import com.app.fragments.FutBolPreferenceFragment;
import com.app.fragments.MessageFragment;
import com.app.fragments.MyFriendsListFragment;
import com.app.fragments.MyFriendsProfileFragment;
import com.app.fragments.NewsDetailsFragment;
import com.app.fragments.NewsFragment;
import com.app.fragments.PhotoListFragment;
import com.app.fragments.ProfileFragemnt;
import com.app.fragments.VideoListFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;

import org.junit.Test;

public class HomeTest extends AppTestBase {

	@Test
	public void theDrawerOpensEachScreenForALoggedInUser() throws Exception {
		FutBolMaxHomeActivity home = logIn(newUser("Elena Soto"));
		Class<?>[] screens = { ProfileFragemnt.class, ActivitiesFragment.class, PhotoListFragment.class,
				VideoListFragment.class, MyFriendsListFragment.class, MessageFragment.class, FutBolPreferenceFragment.class };
		int[] titles = { R.string.home_perfil, R.string.home_actividad, R.string.home_fotos, R.string.home_videos,
				R.string.home_amigos, R.string.home_inbox, R.string.home_adjustes };
		// Drawer position i must open screens[i] with titles[i]; the two arrays are walked in step
		// over positions 0 to 6.
		for (int i = 0; i < screens.length; i++) {
			openDrawerItem(home, i);
			assertEquals(screens[i], top(home).getClass());
			assertEquals(string(titles[i]), title());
		}
		// Seven drawer opens give a count of eight, so the screen shown at login is on the back
		// stack too.
		assertEquals(8, home.getFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void theBackButtonPopsScreensAndRestoresTheTitle() throws Exception {
		FutBolMaxHomeActivity home = logIn(newUser("Hugo Vela"));
		// Drawer position 4 opens the friends list; popup group 6 then pushes NewsFragment on top
		// of it.
		openDrawerItem(home, 4);
		ContentTest.openPopupGroup(home, 6);
		assertTrue(top(home) instanceof NewsFragment);
		// Each press pops one screen and restores that screen's title; the last press, with only
		// ArticleFragment left, finishes the activity.
		back(home);
		assertEquals(string(R.string.home_amigos), title());
		assertTrue(top(home) instanceof MyFriendsListFragment);
		back(home);
		assertEquals(string(R.string.home_liga_mx), title());
		assertTrue(top(home) instanceof ArticleFragment);
		back(home);
		assertTrue(home.isFinishing());
	}

	@Test
	public void backFromScreensOpenedWithinAScreenShowsTheTitleOfTheScreenBelow() throws Exception {
		String me = newUser("Iris Paz"), friend = newUser("Olga Rey");
		// The friendship gives the friends list a row 0 for AlbumsTest.openFriend below.
		WallTest.befriend(id(me), id(friend));
		FutBolMaxHomeActivity home = logIn(me);
		ContentTest.openPopupGroup(home, 6);
		final ListView news = (ListView) top(home).getView().findViewById(R.id.el);
		// The news loads asynchronously, so the adapter stays null until it arrives and the first
		// row cannot be clicked before then.
		waitUntil("the news", () -> news.getAdapter() != null);
		news.getAdapter().getView(0, null, news).performClick();
		// Runs the queued fragment transaction from the click so that top() sees the details
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(top(home) instanceof NewsDetailsFragment);
		back(home);
		assertTrue(top(home) instanceof NewsFragment);
		assertEquals(string(R.string.home_noticias_mx), title());
		back(home);
		assertTrue(top(home) instanceof ArticleFragment);
		assertEquals(string(R.string.home_liga_mx), title());

		AlbumsTest.openFriend(home, 0);
		tap(top(home).getView(), R.id.button_profile_menu_photo);
		assertTrue(top(home) instanceof PhotoListFragment);
		back(home);
		assertTrue(top(home) instanceof MyFriendsProfileFragment);
		assertEquals(string(R.string.home_perfil), title());
		back(home);
		assertTrue(top(home) instanceof MyFriendsListFragment);
		assertEquals(string(R.string.home_amigos), title());
	}

	@Test
	public void logoutClearsTheSessionAndHomeThenOpensTheKeptScreen() throws Exception {
		String username = newUser("Sara Mena");
		FutBolMaxHomeActivity home = logIn(username);
		openDrawerItem(home, 4);
		// Position 7 logs out while the friends list is open; the session statics and the Facebook
		// session are then cleared and login is started.
		openDrawerItem(home, 7);
		assertNull(FutBolMaxCommonSessions.getloggedID());
		assertNull(FutBolMaxCommonSessions.getloggedName());
		assertTrue(com.facebook.Session.getActiveSession().isClosed());
		assertTrue(openNext(home) instanceof FutbolLoginActivity);

		// Logging in again reopens the friends list that was open at logout, and back from photos
		// returns to it with its own title.
		home = logIn(username);
		assertTrue(top(home) instanceof MyFriendsListFragment);
		assertEquals(string(R.string.home_amigos), title());
		openDrawerItem(home, 2);
		back(home);
		assertTrue(top(home) instanceof MyFriendsListFragment);
		assertEquals(string(R.string.home_amigos), title());
	}

	static String title() {
		// Reads a static view, so it needs no activity argument.
		return BaseActivity.textView_open_popup.getText().toString();
	}

	static void back(BaseActivity home) {
		// Presses the in-app back button rather than the system back key.
		home.button_back.performClick();
		// Idles the main looper so the pop or finish has completed before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
