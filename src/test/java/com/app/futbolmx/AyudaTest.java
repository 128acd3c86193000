package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.webservice.Store;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The help forum: the Ayuda menu, its four lists with paging, a topic and its replies. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AyudaTest extends AppTestBase {

	/** Opens the header's popup and taps its last group, Ayuda. */
	static ListView openAyuda(BaseActivity home) {
		BaseActivity.textView_open_popup.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ExpandableListView groups = home.expandableListView;
		groups.performItemClick(null, 7, 7);
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) top(home).getView().findViewById(R.id.listView_ayuda);
	}

	/** Taps a row of the Ayuda menu and returns the list it opens, once its first page shows. */
	static ListView openRow(final BaseActivity home, int row) throws Exception {
		final Fragment menu = top(home);
		ListView rows = (ListView) menu.getView().findViewById(R.id.listView_ayuda);
		rows.getAdapter().getView(row, null, rows).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) top(home).getView().findViewById(R.id.listView_ayuda_recent);
		waitUntil("topics", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null || list.getEmptyView() != null;
			}
		});
		return list;
	}

	/** The topic names the list shows, after scrolling to its end until no more pages come. */
	static List<String> scrollAll(final ListView list) throws Exception {
		int count = -1;
		while (list.getAdapter() != null && list.getAdapter().getCount() != count) {
			count = list.getAdapter().getCount();
			list.setSelection(count - 1);
			waitUntil("next page", new Callable<Boolean>() {
				public Boolean call() {
					return list.getFooterViewsCount() == 0;
				}
			});
		}
		return names(list);
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			names.add(text(list.getAdapter().getView(i, null, list), R.id.ayuda_listing_name));
		}
		return names;
	}

	static void reply(String uid, String topicId, String msg) throws Exception {
		post("message_reply", "parent_id", topicId, "issue", "Duda", "msg", msg, "user_id", uid, "cat_id", "3");
	}

	@Test
	public void menuRowsOpenTheirListsPagingOnScroll() throws Exception {
		String username = newUser("Rosa Luna");
		FutBolMaxHomeActivity home = logIn(username);
		String uid = FutBolMaxCommonSessions.getloggedID();
		Store store = server.getStore();
		// 25 new topics (newest first on the lists); Rosa replies to 1-21, subscribes to 22-25
		// and has 6-25 as favourites
		List<String> names = new ArrayList<String>(), ids = new ArrayList<String>();
		for (int i = 1; i <= 25; i++) {
			String id = store.addTopic("Tema " + i + " " + username, "Duda " + i);
			names.add(0, "Tema " + i + " " + username);
			ids.add(id);
			if (i <= 21) {
				reply(uid, id, "Respuesta " + i);
			} else {
				store.subscribe(uid, id);
			}
			if (i >= 6) {
				store.addFavourite(uid, id);
			}
		}
		ListView menu = openAyuda(home);
		assertEquals(4, menu.getAdapter().getCount());
		assertEquals(string(R.string.ayuda_recent), text(menu.getAdapter().getView(0, null, menu), R.id.title));
		draw(home, "ayuda-menu");

		ListView recent = openRow(home, 0);
		assertEquals(20, names(recent).size());
		List<String> all = scrollAll(recent);
		assertEquals(names, all.subList(0, 25));
		draw(home, "ayuda-recent");
		assertEquals("¿Cómo cambio mi foto de perfil?", all.get(all.size() - 1));

		openAyuda(home);
		assertEquals(names, scrollAll(openRow(home, 1)));
		openAyuda(home);
		ListView favourites = openRow(home, 2);
		assertEquals(names.subList(0, 20), scrollAll(favourites));
		// the second page came back empty; once 1-5 are favourites too, paging on (after a
		// topic's screen) asks for that page again
		for (int i = 0; i < 5; i++) {
			store.addFavourite(uid, ids.get(i));
		}
		openTopic(home, favourites, names.get(0));
		HomeTest.back(home);
		assertEquals(names, scrollAll(favourites));
		openAyuda(home);
		ListView mine = openRow(home, 3);
		assertEquals(names.subList(4, 24), names(mine));
		assertEquals(names.subList(4, 25), scrollAll(mine));
	}

	/** Scrolls the list to the topic of that name and taps it; returns the topic's screen once shown. */
	static View openTopic(BaseActivity home, final ListView list, String name) throws Exception {
		int row = scrollAll(list).indexOf(name);
		list.getAdapter().getView(row, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final View topic = top(home).getView();
		waitUntil("topic", new Callable<Boolean>() {
			public Boolean call() {
				return text(topic, R.id.textView_desc).length() > 0;
			}
		});
		topic.findViewById(R.id.button_replies).performClick();
		return topic;
	}

	/** The replies the topic shows: "user: message". */
	static List<String> replies(View topic) {
		ListView list = (ListView) topic.findViewById(R.id.ayuda_reply_listview);
		List<String> replies = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			replies.add(text(row, R.id.textView_username) + ": " + text(row, R.id.textview_ayuda_reply_content));
		}
		return replies;
	}

	/** Taps reply, fills the dialog and sends; waits until the dialog closes. */
	static void sendReply(View topic, String issue, String message) throws Exception {
		topic.findViewById(R.id.button_reply_ayuda).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText_ayuda_reply_issue)).setText(issue);
		((EditText) dialog.findViewById(R.id.edittext_ayuda_reply_content)).setText(message);
		dialog.findViewById(R.id.ayuda_reply_send).performClick();
		waitUntil("reply sent", new Callable<Boolean>() {
			public Boolean call() {
				return !dialog.isShowing();
			}
		});
	}

	/** The id of the topic of that name, from the service's recent list. */
	static String topicId(String name) throws Exception {
		for (int start = 0;; start += 20) {
			org.json.JSONArray topics = post("recent_topic", "start_limit", String.valueOf(start)).getJSONArray("topic");
			for (int i = 0; i < topics.length(); i++) {
				if (topics.getJSONObject(i).getString("topicname").equals(name)) {
					return topics.getJSONObject(i).getString("topicid");
				}
			}
		}
	}

	@Test
	public void topicShowsItsRepliesInOrderAndTakesOne() throws Exception {
		// the seed topic has one reply; Pablo adds one, then Marta replies from the app
		String topicName = "¿Cómo cambio mi foto de perfil?";
		reply(id(newUser("Pablo Ruiz")), topicId(topicName), "Yo tampoco sabía");
		FutBolMaxHomeActivity home = logIn(newUser("Marta Gil"));
		openAyuda(home);
		View topic = openTopic(home, openRow(home, 0), topicName);
		assertEquals(topicName, text(topic, R.id.textview_name));
		assertEquals("Pasos para actualizar la imagen de tu perfil desde la aplicación.", text(topic, R.id.textView_desc));
		List<String> replies = new ArrayList<String>(Arrays.asList(
				"Soporte FutBolMx: Entra a Perfil, toca tu foto y elige una imagen de la galería.",
				"Pablo Ruiz: Yo tampoco sabía"));
		assertEquals(replies, replies(topic));
		sendReply(topic, "Foto", "Ya pude cambiarla, gracias");
		replies.add("Marta Gil: Ya pude cambiarla, gracias");
		assertEquals(replies, replies(topic));
		draw(home, "ayuda-topic");
		// the phone turned: the topic comes back
		home = AlbumsTest.turn(home);
		waitText(top(home).getView(), R.id.textview_name, topicName);

		// another user sees the reply
		home = logIn(newUser("Luis Paz"));
		openAyuda(home);
		assertEquals(replies, replies(openTopic(home, openRow(home, 0), topicName)));
	}

	@Test
	public void emptyListsTopicWithoutRepliesAndBlankReply() throws Exception {
		Store store = server.getStore();
		String bare = "Sin respuestas " + System.nanoTime();
		store.addTopic(bare, "Nadie ha respondido");
		String asked = "Con una respuesta " + System.nanoTime();
		reply(id(newUser("Ana Rey")), store.addTopic(asked, "Alguien respondió"), "Primera");
		FutBolMaxHomeActivity home = logIn(newUser("Eva Sol"));

		// a new user has no subscribed, favourite or own topics: each list says so
		for (int row = 1; row <= 3; row++) {
			openAyuda(home);
			ListView list = openRow(home, row);
			assertEquals(0, names(list).size());
			assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
			assertEquals(string(R.string.data_not_found), ((TextView) list.getEmptyView()).getText().toString());
		}
		draw(home, "ayuda-empty");

		// a topic with no replies says so and offers no reply
		openAyuda(home);
		View topic = openTopic(home, openRow(home, 0), bare);
		assertEquals(View.VISIBLE, topic.findViewById(R.id.no_replies_found).getVisibility());
		assertEquals(View.GONE, topic.findViewById(R.id.button_reply_ayuda).getVisibility());
		draw(home, "ayuda-no-replies");

		// a reply without a message is refused by the service: nothing is added
		openAyuda(home);
		topic = openTopic(home, openRow(home, 0), asked);
		sendReply(topic, "Asunto", "");
		assertEquals(Arrays.asList("Ana Rey: Primera"), replies(topic));
	}
}
