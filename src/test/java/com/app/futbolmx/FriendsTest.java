/*
 * Drives the Amigos screen, drawer row 4, with users made on the service. It pages through a
 * friend list, searches by name, opens a profile, sends a friend request from it and answers
 * requests in the requests dialog. Friendships made with befriend, from WallTest's static imports,
 * and requests posted to friend_req set up the service before the app logs in. Results are read
 * from list rows and from the dialogs Robolectric has recorded. Because shown counts every
 * recorded dialog with a given text, tests wait for that count to reach a number instead of
 * looking only at the latest dialog.
 */
package com.app.futbolmx;

import static com.app.futbolmx.WallTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.app.fragments.MyFriendsProfileFragment;
import com.app.futbolmxnew.R;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Amigos (drawer row 4): friends, search, requests; adding a friend from a profile. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest extends AppTestBase {

	static ListView friendList(BaseActivity home) {
		return (ListView) top(home).getView().findViewById(R.id.myfriend_listview);
	}

	static void waitCount(final ListView list, final int n) throws Exception {
		waitUntil(n + " friends", new Callable<Boolean>() {
			public Boolean call() {
				// Footer rows are left out so that only friend rows are counted; the adapter check
				// keeps the wait false until the first page has arrived.
				return list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == n;
			}
		});
	}

	static String name(ListView list, int pos) {
		// getView with no convertView builds the row afresh, so rows can be read even when they
		// are off screen.
		return text(list.getAdapter().getView(pos, null, list), R.id.textview_friend_name);
	}

	static void search(BaseActivity home, String name) {
		type(top(home).getView(), R.id.myfriend_search_edt, name);
		tap(top(home).getView(), R.id.myfriend_search_btn);
	}

	/** How many message dialogs with this text have been shown. */
	static int shown(String message) {
		// Idling first lets pending dialog shows run before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		int n = 0;
		// The shown list keeps dismissed dialogs too, so this count only grows during a test;
		// callers wait for it to reach 1, 2 or more than an earlier value.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View m = d.findViewById(android.R.id.message);
			if (m != null && message.equals(((android.widget.TextView) m).getText().toString())) {
				n++;
			}
		}
		return n;
	}

	static ListView requests(BaseActivity home) throws Exception {
		tap(top(home).getView(), R.id.button_connection_request);
		// The requests dialog is found by its list view rather than by being the latest dialog.
		return (ListView) dialogWith(R.id.listview).findViewById(R.id.listview);
	}

	@Test
	public void friendListPagesSearchesByNameAndOpensAProfile() throws Exception {
		String iris = newUser("Iris Amigos"), irisId = id(iris);
		String juan = newUser("Juan Buscado"), karla = newUser("Karla Buscada");
		// Iris gets 21 friends in all: Juan, Karla and 19 users named Amigo a to s, one more than
		// the first page of 20 holds.
		befriend(id(juan), irisId);
		befriend(id(karla), irisId);
		for (int i = 0; i < 19; i++) {
			befriend(id(newUser("Amigo " + (char) ('a' + i))), irisId);
		}
		FutBolMaxHomeActivity home = logIn(iris);
		openDrawerItem(home, 4);
		ListView list = friendList(home);
		waitCount(list, 20);
		// an empty search shows the whole list again, and it pages on without repeating rows
		search(home, "");
		waitCount(list, 20);
		draw(home, "friends");
		// Selecting the last of the 20 rows asks for the next page, which brings only the 21st
		// friend; draw lays the list out so the selection takes effect.
		list.setSelection(19);
		draw(home, "friends");
		waitCount(list, 21);
		draw(home, "friends");
		// Selecting row 20 asks for a third page; it is empty, so the no-more dialog shows once.
		list.setSelection(20);
		draw(home, "friends");
		waitUntil("no more", () -> shown("NO more friends found") == 1);

		search(home, "Karla");
		waitUntil("Karla", () -> list.getCount() - list.getFooterViewsCount() == 1 && karla.equals(name(list, 0)));
		draw(home, "friends");
		// Karla's single match ends its paging the same way, which makes the second such dialog.
		waitUntil("no more", () -> shown("NO more friends found") == 2);
		// a new search starts again from the first match
		search(home, "Juan");
		waitUntil("Juan", () -> list.getCount() - list.getFooterViewsCount() == 1 && juan.equals(name(list, 0)));
		search(home, "Nadie");
		// No match adds no rows, and the list keeps Juan, whose row 0 is tapped next.
		waitUntil("none", () -> shown("NO friends found") > 0);

		list.getAdapter().getView(0, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(top(home) instanceof MyFriendsProfileFragment);
		waitText(top(home).getView(), R.id.textview_profile_name, "Juan Buscado");
		// the phone turned: the profile comes back
		home = AlbumsTest.turn(home);
		waitText(top(home).getView(), R.id.textview_profile_name, "Juan Buscado");
	}

	@Test
	public void aNewUserHasNoFriendsAndNoRequests() throws Exception {
		FutBolMaxHomeActivity home = logIn(newUser("Lola Sola"));
		openDrawerItem(home, 4);
		waitUntil("empty", () -> shown("NO friends found") > 0);
		assertEquals(0, requests(home).getCount());
	}

	@Test
	public void requestsAreAcceptedOrPutOff() throws Exception {
		String luis = newUser("Luis Pedido"), luisId = id(luis), mara = newUser("Mara Pide"), nico = newUser("Nico Pide");
		post("friend_req", "user_id", id(mara), "id", luisId, "message", "Hola");
		post("friend_req", "user_id", id(nico), "id", luisId, "message", "Hola");
		FutBolMaxHomeActivity home = logIn(luis);
		openDrawerItem(home, 4);
		waitUntil("empty", () -> shown("NO friends found") > 0);
		ShadowDialog.getLatestDialog().dismiss();
		final ListView asks = requests(home);
		assertEquals(2, asks.getCount());
		// Row 0 is Mara, whose request was posted first.
		View row = asks.getAdapter().getView(0, null, asks);
		assertEquals("Mara Pide", text(row, R.id.textView_friend_name));
		tap(row, R.id.button_accept_friend_request);
		waitUntil("accepted", () -> "Solicitud aceptada".equals(dialogMessage()));
		assertEquals(View.VISIBLE, asks.getAdapter().getView(0, null, asks).findViewById(R.id.textView_freind_request_accepted).getVisibility());
		tap(asks.getAdapter().getView(1, null, asks), R.id.button_not_now_freind_request);
		waitUntil("put off", () -> "Solicitud pospuesta".equals(dialogMessage()));
		// Putting a request off removes its row, while an accepted one stays marked; in the end
		// only Mara is Luis's friend.
		assertEquals(1, asks.getCount());
		assertEquals("1", post("friendlist", "user_id", luisId).getJSONArray("friendlist").length() + "");
	}

	@Test
	public void aFriendRequestWithAMessageReachesTheOtherUser() throws Exception {
		String olga = newUser("Olga Agrega"), pablo = newUser("Pablo Nuevo");
		FutBolMaxHomeActivity home = logIn(olga);
		openDrawerItem(home, 4);
		search(home, "Pablo");
		ListView list = friendList(home);
		waitCount(list, 1);
		list.getAdapter().getView(0, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View profile = top(home).getView();
		waitText(profile, R.id.textview_profile_name, "Pablo Nuevo");
		assertTrue(profile.findViewById(R.id.button_profile_add_friend).isShown());
		tap(profile, R.id.button_profile_add_friend);
		// The request dialog reuses the caption field of the photo dialog for the request message.
		Dialog ask = dialogWith(R.id.edittext_profile_photo_caption);
		type(ask.findViewById(android.R.id.content), R.id.edittext_profile_photo_caption, "Juguemos");
		tap(ask.findViewById(android.R.id.content), R.id.profile_photo_add_photo_save);
		waitUntil("sent", () -> "Solicitud enviada".equals(dialogMessage()));
		assertTrue(!ask.isShowing());
		// asking again fails: the dialog stays open
		tap(profile, R.id.button_profile_add_friend);
		final Dialog again = dialogWith(R.id.edittext_profile_photo_caption);
		tap(again.findViewById(android.R.id.content), R.id.profile_photo_add_photo_save);
		// The sleep gives the second send's background work time to finish; without a success the
		// dialog is not closed.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(again.isShowing());

		openDrawerItem(home, 7);
		// Counting before Pablo logs in makes the wait below need a new no-friends dialog from
		// Pablo's Home.
		final int before = shown("NO friends found");
		// Home opens the screen kept in the session, Amigos, with Pablo's requests
		FutBolMaxHomeActivity pabloHome = logIn(pablo);
		waitUntil("empty", () -> shown("NO friends found") > before);
		ListView asks = requests(pabloHome);
		assertEquals(1, asks.getCount());
		assertEquals("Olga Agrega", text(asks.getAdapter().getView(0, null, asks), R.id.textView_friend_name));
	}

	/** The dialog shown last that holds the view (a message dialog may show above it). */
	static Dialog dialogWith(int id) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Searches newest first and skips closed dialogs, so an older request dialog is not
		// returned; returns null when none holds the view.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
				return shown.get(i);
			}
		}
		return null;
	}
}
