/*
 * Messaging tests run between several users: accounts are created, befriended and sent messages
 * through post() to the service, then the app's Messages screen is driven through its views.
 * Results are checked twice, on screen and by listing the service's inbox and sentmessage for a
 * user. NATIVE graphics mode lets draw() render real bitmaps. draw() also measures and lays out a
 * view tree, which is why the row lookups call it first: a ListView has no child rows until laid
 * out. `shown` and `subjects` sort their texts into the same bracketed form, so screen and service
 * can be compared regardless of order.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.fragments.MessageDetailsFragment;
import com.app.futbolmxnew.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages: the inbox, the sent list with its deletes, and writing to friends, between several users. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest extends AppTestBase {

	@Test
	public void inboxListsReceivedMessagesAndOpensOneMarkingItRead() throws Exception {
		String ana = newUser("Ana Ruiz"), beto = newUser("Beto Lara"), caro = newUser("Caro Diaz");
		befriend(beto, ana);
		befriend(caro, ana);
		// Seeds two messages to ana straight through the service, one each from beto and caro.
		post("sendmessage", "user_id", id(beto), "from_name", "Beto Lara", "msg_to", id(ana), "subject", "Partido", "message", "Vamos el sabado");
		post("sendmessage", "user_id", id(caro), "from_name", "Caro Diaz", "msg_to", id(ana), "subject", "Boletos", "message", "Ya los tengo");

		FutBolMaxHomeActivity home = openMessages(ana);
		ListView inbox = (ListView) top(home).getView().findViewById(R.id.listview_inbox);
		// Lays the screen out, so the inbox has rows, and saves a PNG under target.
		draw(home.getWindow().getDecorView(), "messages-inbox");
		assertEquals(2, inbox.getAdapter().getCount());
		List<String> rows = new ArrayList<String>();
		// Rows come from the adapter, not the laid-out children, and their order is not fixed, so
		// they are checked as a set.
		for (int i = 0; i < 2; i++) {
			View row = inbox.getAdapter().getView(i, null, inbox);
			// A real date must show, not the N/A fallback.
			assertFalse(text(row, R.id.textView_postdate).equals("N/A"));
			rows.add(text(row, R.id.textView_fromname) + ": " + text(row, R.id.textView_subject));
		}
		assertTrue(rows.toString(), rows.contains("Beto Lara: Partido") && rows.contains("Caro Diaz: Boletos"));

		int beto_row = rows.indexOf("Beto Lara: Partido");
		inbox.getAdapter().getView(beto_row, null, inbox).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final Fragment details = top(home);
		assertTrue(details instanceof MessageDetailsFragment);
		assertEquals("Vamos el sabado", text(details.getView(), R.id.textView_message_body));
		assertEquals("Beto Lara", text(details.getView(), R.id.textView_fromname));
		draw(home.getWindow().getDecorView(), "messages-details");
		final String anaId = id(ana);
		// Marking as read reaches the service asynchronously, so the opened message's isread is
		// polled until it is "1"; the unopened one must stay "0".
		waitUntil("message marked read", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return "1".equals(find(list("inbox", anaId), "Partido").getString("isread"));
			}
		});
		assertEquals("0", find(list("inbox", anaId), "Boletos").getString("isread"));
	}

	@Test
	public void noMessagesShowsTheEmptyStates() throws Exception {
		FutBolMaxHomeActivity home = openMessages(newUser("Dora Sol"));
		View screen = top(home).getView();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_no_inbox_message).getVisibility());
		assertEquals(string(R.string.data_not_found), text(screen, R.id.textView_no_inbox_message));
		// With no messages the list is hidden and the empty text shown; the sent tab likewise
		// hides its delete button.
		assertEquals(View.GONE, screen.findViewById(R.id.listview_inbox).getVisibility());
		screen.findViewById(R.id.button_sent).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_no_message).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.button_delete_message).getVisibility());
	}


	@Test
	public void sentListDeletesTickedRowsOneRowAndAll() throws Exception {
		String ana = newUser("Ana Vega"), beto = newUser("Beto Rios"), caro = newUser("Caro Paz");
		befriend(ana, beto);
		befriend(ana, caro);
		for (String subject : new String[] { "Uno", "Dos", "Tres", "Cuatro", "Cinco" }) {
			// Three-letter subjects go to beto (Uno, Dos) and the rest to caro (Tres, Cuatro,
			// Cinco), five in all; the sent rows show the recipient in textView_fromname.
			post("sendmessage", "user_id", id(ana), "from_name", "Ana Vega", "msg_to", id(subject.length() == 3 ? beto : caro), "subject", subject, "message", "Hola");
		}
		FutBolMaxHomeActivity home = openMessages(ana);
		View screen = top(home).getView();
		screen.findViewById(R.id.button_sent).performClick();
		ListView sent = (ListView) screen.findViewById(R.id.listview_sent);
		draw(home.getWindow().getDecorView(), "messages-sent");
		assertEquals(5, sent.getAdapter().getCount());
		assertEquals("Beto Rios", text(row(sent, "Uno"), R.id.textView_fromname));
		assertEquals("Caro Paz", text(row(sent, "Cuatro"), R.id.textView_fromname));

		// With nothing ticked, delete shows a prompt instead of the confirm dialog; it is
		// dismissed before the next step.
		screen.findViewById(R.id.button_delete_message).performClick();
		assertEquals(string(R.string.select_message_first), dialogMessage());
		ShadowDialog.getLatestDialog().dismiss();

		tick(sent, "Uno");
		deleteTicked(screen);
		assertEquals(4, sent.getAdapter().getCount());
		// Deleting the sender's copy leaves the recipient's inbox copy in place.
		assertEquals(null, find(list("sentmessage", id(ana)), "Uno"));
		assertTrue(find(list("inbox", id(beto)), "Uno") != null);

		// after a delete: tick two, untick one
		tick(sent, "Dos");
		tick(sent, "Cuatro");
		// The second click on Cuatro unticks it, so only Dos is deleted and Cinco, Cuatro and Tres
		// remain.
		tick(sent, "Cuatro");
		deleteTicked(screen);
		assertEquals("[Cinco, Cuatro, Tres]", subjects(list("sentmessage", id(ana))));
		assertEquals("[Cinco, Cuatro, Tres]", shown(sent, R.id.textView_subject));

		// a row's own remove keeps another row's tick
		tick(sent, "Cuatro");
		ShadowToast.reset();
		// Removing Tres with its row button must not clear Cuatro's tick, so the following delete
		// removes only Cuatro, leaving Cinco.
		row(sent, "Tres").findViewById(R.id.button_remover_mail).performClick();
		waitForToast(string(R.string.register_message_deleted));
		assertTrue(((CheckBox) row(sent, "Cuatro").findViewById(R.id.checkBox_dynamical_message)).isChecked());
		deleteTicked(screen);
		assertEquals("[Cinco]", subjects(list("sentmessage", id(ana))));
		assertEquals("[Cinco]", shown(sent, R.id.textView_subject));

		((CheckBox) screen.findViewById(R.id.checkBox1_delete_all_message)).performClick();
		deleteTicked(screen);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_no_message).getVisibility());
		assertEquals(0, list("sentmessage", id(ana)).length());
	}

	@Test
	public void writeSendsToThePickedFriendsOnly() throws Exception {
		String ana = newUser("Ana Mora"), beto = newUser("Beto Cano"), caro = newUser("Caro Gil"), dani = newUser("Dani Paz");
		befriend(ana, beto);
		// caro sends the request here, so friends made in either direction are offered as
		// recipients.
		befriend(caro, ana);
		befriend(ana, dani);
		String[] more = { "Eva Sol", "Fede Rey", "Hugo Mar", "Ines Luz" };
		for (String name : more) {
			// Four more friends give more results than the picker can show at once, which the last
			// part of the test needs.
			befriend(ana, newUser(name));
		}
		final FutBolMaxHomeActivity home = openMessages(ana);
		View screen = top(home).getView();
		screen.findViewById(R.id.button_write).performClick();
		// The subject is checked before the body; with both filled but no recipients the send
		// fails.
		send(screen, "", "Hola");
		assertEquals(string(R.string.enter_message_subject_name), toast());
		send(screen, "Partido", "");
		assertEquals(string(R.string.enter_message_content), toast());
		send(screen, "Partido", "Sin destinatarios");
		waitForToast(string(R.string.message_send_failed));

		Dialog picker = openPicker(screen);
		// Each typed text must give exactly one suggestion; CARO finding Caro Gil shows the match
		// ignores case.
		pick(picker, "bet", "Beto Cano");
		pick(picker, "CARO", "Caro Gil");
		pick(picker, "Dan", "Dani Paz");
		// Clicking Dani's checkbox again unticks Dani, so only beto and caro stay selected.
		tickFriend(picker, R.id.listview_dialog_result_search, "Dani Paz");
		draw(picker.getWindow().getDecorView(), "messages-write-picker");
		picker.findViewById(R.id.button_selected).performClick();
		assertEquals("[Beto Cano, Caro Gil]", names((ViewGroup) picker.findViewById(R.id.listview_dialog_selected_friend)));
		// Copies the ticked friends into the form's recipient rows.
		picker.findViewById(R.id.button_all_select).performClick();
		ViewGroup to = (ViewGroup) screen.findViewById(R.id.linerlayout_dynamical_final_friendlist_new);
		assertEquals("[Beto Cano, Caro Gil]", names(to));
		draw(home.getWindow().getDecorView(), "messages-write");

		send(screen, "Partido", "El sabado a las 5");
		waitForToast(string(R.string.message_successfully_sent));
		// The wait ends once the latest dialog is closed, which happens only after the sent list
		// has been reloaded.
		waitUntil("sent list", new Callable<Boolean>() {
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_sent).getVisibility());
		final ListView sent = (ListView) screen.findViewById(R.id.listview_sent);
		draw(home.getWindow().getDecorView(), "messages-write-sent");
		// One sent row per recipient, both with the same subject.
		assertEquals("[Beto Cano, Caro Gil]", shown(sent, R.id.textView_fromname));
		assertEquals("[Partido, Partido]", shown(sent, R.id.textView_subject));
		assertEquals(View.GONE, screen.findViewById(R.id.textView_no_message).getVisibility());
		assertTrue(screen.findViewById(R.id.button_delete_message).isShown());
		assertEquals("[Partido]", subjects(list("inbox", id(beto))));
		assertEquals("[Partido]", subjects(list("inbox", id(caro))));
		// dani was unticked, so dani's inbox stays empty.
		assertEquals("[]", subjects(list("inbox", id(dani))));

		// the second: untick Beto and Caro on the form, add Dani
		screen.findViewById(R.id.button_write).performClick();
		// Unticks beto's and caro's rows on the form, so only dani, added next, receives Boletos.
		to.getChildAt(0).findViewById(R.id.checkBox_message_selected).performClick();
		to.getChildAt(1).findViewById(R.id.checkBox_message_selected).performClick();
		picker = openPicker(screen);
		tickFriend(picker, R.id.listview_dialog_result_search, "Dani Paz");
		picker.findViewById(R.id.button_all_select).performClick();
		send(screen, "Boletos", "Ya los tengo");
		waitForToast(string(R.string.message_successfully_sent));
		assertEquals("[Partido]", subjects(list("inbox", id(beto))));
		assertEquals("[Partido]", subjects(list("inbox", id(caro))));
		assertEquals("[Boletos]", subjects(list("inbox", id(dani))));
		// The sent list refreshes after the send, so it is polled until the new row shows.
		waitUntil("sent list", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return "[Boletos, Partido, Partido]".equals(shown(sent, R.id.textView_subject));
			}
		});

		// Messages opened again: the same friend can be picked again
		openDrawerItem(home, 5);
		waitUntil("messages again", new Callable<Boolean>() {
			public Boolean call() {
				return top(home).getView().findViewById(R.id.button_inbox).hasOnClickListeners();
			}
		});
		screen = top(home).getView();
		screen.findViewById(R.id.button_write).performClick();
		picker = openPicker(screen);
		// beto, sent to before, can be picked again in the new picker.
		pick(picker, "bet", "Beto Cano");

		// more friends than the results show: one unticked stays so when the list scrolls back up
		pick(picker, "CARO", "Caro Gil");
		pick(picker, "Dan", "Dani Paz");
		for (String name : more) {
			pick(picker, name, name);
		}
		// Unticks Ines Luz, the last friend picked, while the results are scrolled to the bottom.
		tickFriend(picker, R.id.listview_dialog_result_search, "Ines Luz");
		ListView results = (ListView) picker.findViewById(R.id.listview_dialog_result_search);
		// Scrolls the results back to the top so rows are laid out again, checking that each
		// friend keeps its tick: six names stay, Ines Luz does not.
		results.scrollListBy(-results.getHeight());
		draw(picker.getWindow().getDecorView(), "messages-write-picker-top");
		picker.findViewById(R.id.button_all_select).performClick();
		to = (ViewGroup) screen.findViewById(R.id.linerlayout_dynamical_final_friendlist_new);
		assertEquals("[Beto Cano, Caro Gil, Dani Paz, Eva Sol, Fede Rey, Hugo Mar]", names(to));
	}

	@Test
	public void deleteRefusedByTheServiceSaysSo() throws Exception {
		String ana = newUser("Ana Cruz"), beto = newUser("Beto Luna");
		befriend(ana, beto);
		for (String subject : new String[] { "Hola", "Uno", "Dos" }) {
			post("sendmessage", "user_id", id(ana), "from_name", "Ana Cruz", "msg_to", id(beto), "subject", subject, "message", "Que tal");
		}
		FutBolMaxHomeActivity home = openMessages(ana);
		View screen = top(home).getView();
		screen.findViewById(R.id.button_sent).performClick();
		ListView sent = (ListView) screen.findViewById(R.id.listview_sent);
		View row = row(sent, "Hola");
		// Deletes the message on the service first, so the app's own delete of the same message is
		// refused.
		post("deletemessage", "user_id", id(ana), "msgid", find(list("sentmessage", id(ana)), "Hola").getString("msgid"));
		ShadowToast.reset();
		row.findViewById(R.id.button_remover_mail).performClick();
		waitForToast(string(R.string.register_message_not_deleted));

		// a refused delete of the ticked top row: the list shows the other row
		assertEquals("[Dos, Uno]", shown(sent, R.id.textView_subject));
		// The top row's subject is read from the screen because the row order is not fixed; other
		// is whichever of Uno and Dos remains.
		String top = text(sent.getChildAt(0), R.id.textView_subject), other = top.equals("Uno") ? "Dos" : "Uno";
		tick(sent, top);
		post("deletemessage", "user_id", id(ana), "msgid", find(list("sentmessage", id(ana)), top).getString("msgid"));
		ShadowToast.reset();
		screen.findViewById(R.id.button_delete_message).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast(string(R.string.register_message_not_deleted));
		assertEquals("[" + other + "]", shown(sent, R.id.textView_subject));
	}

	// ---- helpers

	/** The laid-out row of the list that shows the subject. */
	static View row(ListView list, String subject) throws Exception {
		// Lays out the list first, so its children are the visible rows; only those are searched,
		// and a subject scrolled out of view raises an AssertionError.
		draw(list.getRootView(), "last");
		for (int i = 0; i < list.getChildCount(); i++) {
			if (subject.equals(text(list.getChildAt(i), R.id.textView_subject))) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + subject);
	}

	static void tick(ListView list, String subject) throws Exception {
		// The checkbox toggles, so ticking the same subject twice unticks it.
		row(list, subject).findViewById(R.id.checkBox_dynamical_message).performClick();
	}

	/** The texts the list's rows show in the view with the id, sorted. */
	static String shown(ListView list, int id) throws Exception {
		// Sorted, so the result does not depend on row order; each call saves last.png.
		List<String> subjects = new ArrayList<String>();
		draw(list.getRootView(), "last");
		for (int i = 0; i < list.getChildCount(); i++) {
			subjects.add(text(list.getChildAt(i), id));
		}
		java.util.Collections.sort(subjects);
		return subjects.toString();
	}

	/**
	 * Same bracketed, sorted format as shown(), so screen and service lists compare as strings.
	 */
	static String subjects(JSONArray messages) throws Exception {
		List<String> subjects = new ArrayList<String>();
		for (int i = 0; i < messages.length(); i++) {
			subjects.add(messages.getJSONObject(i).getString("subject"));
		}
		java.util.Collections.sort(subjects);
		return subjects.toString();
	}

	static void send(View screen, String subject, String body) {
		// Clears old toasts so the caller's toast() or waitForToast sees only this send's reply.
		ShadowToast.reset();
		type(screen, R.id.editText_message_subject, subject);
		type(screen, R.id.editText_message_message, body);
		screen.findViewById(R.id.button_send_message).performClick();
	}

	static Dialog openPicker(View screen) {
		screen.findViewById(R.id.button_add_receipt).performClick();
		// Runs the click's queued work so the picker dialog exists before it is fetched as the
		// latest dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Types in the picker's search box, taps the suggestion with the name and ticks it in the results. */
	static void pick(Dialog picker, String typed, String name) throws Exception {
		AutoCompleteTextView search = (AutoCompleteTextView) picker.findViewById(R.id.autoCompleteTextView_freindlist);
		search.setText(typed);
		shadowOf(Looper.getMainLooper()).idle();
		// The typed text must narrow the suggestions to exactly one friend, whose remove button is
		// hidden.
		assertEquals(1, search.getAdapter().getCount());
		View suggestion = ((android.widget.ListAdapter) search.getAdapter()).getView(0, null, (ViewGroup) picker.getWindow().getDecorView());
		draw(suggestion, "messages-write-suggestion");
		assertEquals(name, text(suggestion, R.id.textView_friend_name));
		assertEquals(View.GONE, suggestion.findViewById(R.id.button_remover_mail).getVisibility());
		suggestion.performClick();
		// the picked friend is the results' last row
		ListView results = (ListView) picker.findViewById(R.id.listview_dialog_result_search);
		// Scrolls to the last row so the picked friend is laid out and tickFriend can find it
		// among the children.
		results.setSelection(results.getCount() - 1);
		tickFriend(picker, R.id.listview_dialog_result_search, name);
	}

	static void tickFriend(Dialog picker, int listId, String name) throws Exception {
		// Clicks the first visible row with the name; the checkbox toggles, so a second call on
		// the same name unticks it.
		ListView list = (ListView) picker.findViewById(listId);
		draw(picker.getWindow().getDecorView(), "last");
		for (int i = 0; i < list.getChildCount(); i++) {
			if (name.equals(text(list.getChildAt(i), R.id.textView_friend_name))) {
				list.getChildAt(i).findViewById(R.id.checkBox_message_selected).performClick();
				return;
			}
		}
		throw new AssertionError("no friend " + name);
	}

	/** The names of the ticked friend rows. */
	static String names(ViewGroup rows) throws Exception {
		// Keeps child order and is not sorted, so the expected lists follow the order friends were
		// added.
		draw(rows.getRootView(), "last");
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((CheckBox) rows.getChildAt(i).findViewById(R.id.checkBox_message_selected)).isChecked()) {
				names.add(text(rows.getChildAt(i), R.id.textView_friend_name));
			}
		}
		return names.toString();
	}

	/** Presses the sent list's delete, confirms, and waits for the service's answer. */
	static void deleteTicked(View screen) throws Exception {
		screen.findViewById(R.id.button_delete_message).performClick();
		// The confirm dialog must carry the confirm text before its positive button is pressed.
		assertEquals(string(R.string.delete_message_confirm), dialogMessage());
		ShadowToast.reset();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast(string(R.string.register_message_deleted));
	}

	static void waitForToast(final String text) throws Exception {
		waitUntil(text, new Callable<Boolean>() {
			public Boolean call() {
				// Polls until the latest toast equals the text; the text also serves as the wait's
				// description.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Makes the two users friends through the service: a asks, b accepts. */
	static void befriend(String a, String b) throws Exception {
		// friend_req from a, then acceptrequest by b with flag "1"; the accept must answer success
		// "1".
		post("friend_req", "user_id", id(a), "id", id(b), "message", "Hola");
		assertEquals("1", post("acceptrequest", "user_id", id(b), "conne_from", id(a), "flag", "1").getString("success"));
	}

	static JSONArray list(String task, String uid) throws Exception {
		// Asks for the first page (start_limit 0); a reply without messagelist counts as an empty
		// list.
		JSONObject reply = post(task, "user_id", uid, "start_limit", "0");
		return reply.has("messagelist") ? reply.getJSONArray("messagelist") : new JSONArray();
	}

	static JSONObject find(JSONArray messages, String subject) throws Exception {
		// Returns the first message with the subject, or null when none has it.
		for (int i = 0; i < messages.length(); i++) {
			if (subject.equals(messages.getJSONObject(i).getString("subject"))) {
				return messages.getJSONObject(i);
			}
		}
		return null;
	}

	/** Logs in from the start and opens Inbox in the drawer, waiting for the three lists to load. */
	static FutBolMaxHomeActivity openMessages(String username) throws Exception {
		final FutBolMaxHomeActivity home = logIn(username);
		openDrawerItem(home, 5);
		waitUntil("messages", new Callable<Boolean>() {
			public Boolean call() {
				View v = top(home).getView();
				// Done once either the inbox adapter is set or the empty-inbox text shows,
				// covering users with and without messages.
				return ((ListView) v.findViewById(R.id.listview_inbox)).getAdapter() != null
						|| v.findViewById(R.id.textView_no_inbox_message).getVisibility() == View.VISIBLE;
			}
		});
		return home;
	}

	static void draw(View screen, String name) throws Exception {
		// Width is fixed at 480; height is the view's own if between 1 and 799, else 800: an
		// unlaid view of height 0 gets 800, one of 600 keeps 600, one of 1200 is cut to 800.
		int w = 480, h = screen.getHeight() > 0 && screen.getHeight() < 800 ? screen.getHeight() : 800;
		screen.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Writes target/<name>.png, overwriting earlier files of the same name such as last; the
		// target directory must exist or the stream cannot be opened.
		try (FileOutputStream out = new FileOutputStream(new File("target/" + name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
