package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.app.fragments.AyudaFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.webservice.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/** The help forum: the Ayuda menu, its four lists with paging, a topic and its replies. */
public class AyudaTest extends AppTestBase {

	static Fragment top(BaseActivity home) {
		return home.getFragmentManager().findFragmentById(R.id.frame_container);
	}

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
		// and has 3-25 as favourites
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= 25; i++) {
			String id = store.addTopic("Tema " + i + " " + username, "Duda " + i);
			names.add(0, "Tema " + i + " " + username);
			if (i <= 21) {
				reply(uid, id, "Respuesta " + i);
			} else {
				store.subscribe(uid, id);
			}
			if (i >= 3) {
				store.addFavourite(uid, id);
			}
		}
		ListView menu = openAyuda(home);
		assertEquals(4, menu.getAdapter().getCount());
		assertEquals(string(R.string.ayuda_recent), text(menu.getAdapter().getView(0, null, menu), R.id.title));

		ListView recent = openRow(home, 0);
		assertEquals(20, names(recent).size());
		List<String> all = scrollAll(recent);
		assertEquals(names, all.subList(0, 25));
		assertEquals("¿Cómo cambio mi foto de perfil?", all.get(all.size() - 1));

		openAyuda(home);
		assertEquals(names, scrollAll(openRow(home, 1)));
		openAyuda(home);
		assertEquals(names.subList(0, 23), scrollAll(openRow(home, 2)));
		openAyuda(home);
		ListView mine = openRow(home, 3);
		assertEquals(names.subList(4, 24), names(mine));
		assertEquals(names.subList(4, 25), scrollAll(mine));
	}
}
