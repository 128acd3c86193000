/*
 * Drives the home screen's header popup to check the content screens. Each league group opens an
 * ArticleFragment whose WebView HTML carries a heading, and the Calendario and Tabla buttons swap
 * that article. The news group lists notes twenty to a page and opens their details on a tap. A
 * missing article or an empty news list ends in the data-not-found dialog. openPopupGroup is the
 * way into each screen, showsArticle and webData read the HTML a WebView was last handed, and
 * tapLink hands a URL to the WebView's client as a tap would. Tests that change the service's
 * store through reflection put the entries back in a finally block, so later tests see the seed
 * data.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.app.fragments.ArticleFragment;
import com.app.fragments.AyudaFragment;
import com.app.fragments.NewsDetailsFragment;
import com.app.fragments.NewsFragment;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ContentTest extends AppTestBase {

	@Test
	public void eachCategoryShowsItsArticlesAndTheButtonsSwitchThem() throws Exception {
		FutBolMaxHomeActivity home = logIn(newUser("Iker Sol"));
		assertTrue(showsArticle(home, "Calendario Liga MX"));
		// tapLink returns the URL the WebView last loaded, so this equality shows that the client
		// loaded the link in the same view.
		assertEquals("http://sports.example/liga-mx/jornada-1", tapLink(HomeTest.top(home), "http://sports.example/liga-mx/jornada-1"));
		// Popup groups 0 to 4 are these leagues in this order, and the loop relies on the group
		// index matching the name at that position.
		String[] names = { "Liga MX", "Ascenso MX", "Copa MX", "Concachampions", "Copa Libertadores" };
		for (int group = 0; group < names.length; group++) {
			openPopupGroup(home, group);
			assertEquals(names[group], HomeTest.title());
			assertTrue(showsArticle(home, "Calendario " + names[group]));
			View screen = HomeTest.top(home).getView();
			screen.findViewById(R.id.button_tabla).performClick();
			assertTrue(showsArticle(home, "Tabla " + names[group]));
			screen.findViewById(R.id.button_calendario).performClick();
			assertTrue(showsArticle(home, "Calendario " + names[group]));
		}
		// Group 5 shows a single El Tri article with no Calendario/Tabla buttons, so their layout
		// must be gone.
		openPopupGroup(home, 5);
		assertEquals(string(R.string.home_el_tri), HomeTest.title());
		assertTrue(showsArticle(home, "El Tri"));
		assertEquals(View.GONE, HomeTest.top(home).getView().findViewById(R.id.layout_buttons).getVisibility());
	}

	@Test
	public void newsListPagesOnScrollAndATapOpensTheDetails() throws Exception {
		List<String[]> news = storeNews();
		List<String[]> added = new ArrayList<String[]>();
		// The 21 notes go after the news already in the store; with 20 rows a page, the first page
		// holds 20 and shows Nota 21 on top.
		for (int i = 1; i <= 21; i++) {
			added.add(new String[] { "n" + i, "Nota " + i, "<p>Texto de la nota " + i + "</p>" });
		}
		news.addAll(added);
		try {
			FutBolMaxHomeActivity home = logIn(newUser("Noe Gil"));
			openPopupGroup(home, 6);
			assertTrue(HomeTest.top(home) instanceof NewsFragment);
			final ListView list = (ListView) HomeTest.top(home).getView().findViewById(R.id.el);
			waitUntil("the first page", () -> list.getAdapter() != null);
			assertEquals(20, list.getAdapter().getCount());
			layOut(home);
			assertEquals("Nota 21", text(list.getChildAt(0), R.id.txt1));
			list.setSelection(19);
			layOut(home);
			// A count of 26 means the second page brought six rows, with Nota 1 at index 20 right
			// after the first page's twenty.
			waitUntil("the second page", () -> list.getAdapter().getCount() == 26);
			assertEquals("Nota 1", ((com.app.beans.NewsBeans) list.getAdapter().getItem(20)).getNews_title());

			list.setSelection(0);
			layOut(home);
			// After selecting row 0, child 1 is the second row, Nota 20.
			list.getChildAt(1).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Fragment details = HomeTest.top(home);
			assertTrue(details instanceof NewsDetailsFragment);
			assertEquals("Nota 20", text(details.getView(), R.id.textview_title));
			assertEquals("<p>Texto de la nota 20</p>", webData(details));
			assertEquals("https://news-site.example/notas/20", tapLink(details, "https://news-site.example/notas/20"));

			// the end of the list reached, Noticias again pages as before
			HomeTest.back(home);
			// Selecting the last row asks for a page that comes back empty; the test waits for the
			// session's news-loader flag, then reopens Noticias to check that paging starts over
			// from page one.
			list.setSelection(25);
			layOut(home);
			waitUntil("the empty last page", () -> new FutBolMaxCommonSessions(home).isNewsLoaderCalled());
			openPopupGroup(home, 6);
			final ListView again = (ListView) HomeTest.top(home).getView().findViewById(R.id.el);
			waitUntil("the first page again", () -> again.getAdapter() != null);
			again.setSelection(19);
			layOut(home);
			waitUntil("the second page again", () -> again.getAdapter().getCount() == 26);
		} finally {
			// The news list belongs to the server's store, which is shared across tests, so the
			// added notes are removed even if an assertion fails.
			news.removeAll(added);
		}
	}

	@Test
	public void aMissingArticleAndNoNewsShowDataNotFound() throws Exception {
		FutBolMaxHomeActivity home = logIn(newUser("Olga Rios"));
		Map<?, ?> articles = (Map<?, ?>) LoginTest.field(server.getStore(), "articles");
		// With the entry under "1292" removed, opening group 5 is expected to end in the
		// data-not-found dialog; the entry is put back in the finally block.
		Object elTri = articles.remove("1292");
		List<String[]> news = storeNews();
		List<String[]> all = new ArrayList<String[]>(news);
		news.clear();
		try {
			openPopupGroup(home, 5);
			waitUntil("the article's message", () -> string(R.string.data_not_found).equals(dialogMessage()));
			openPopupGroup(home, 6);
			// Both parts are checked, because the dialog text alone could still be the one left by
			// the article screen.
			waitUntil("the news message", () -> HomeTest.top(home) instanceof NewsFragment
					&& string(R.string.data_not_found).equals(dialogMessage()));
			// An empty news reply leaves the list with no adapter at all.
			assertEquals(null, ((ListView) HomeTest.top(home).getView().findViewById(R.id.el)).getAdapter());
		} finally {
			((Map<Object, Object>) articles).put("1292", elTri);
			news.addAll(all);
		}
	}

	@Test
	public void ayudaOpensTheHelpMenu() throws Exception {
		FutBolMaxHomeActivity home = logIn(newUser("Pia Cano"));
		openPopupGroup(home, 7);
		assertTrue(HomeTest.top(home) instanceof AyudaFragment);
		assertEquals(string(R.string.home_ayuda), HomeTest.title());
		ListView menu = (ListView) HomeTest.top(home).getView().findViewById(R.id.listView_ayuda);
		assertEquals(4, menu.getAdapter().getCount());
		assertEquals(string(R.string.ayuda_recent), menu.getAdapter().getItem(0));
	}

	/** Taps the header title and then a group of the popup it opens. */
	static void openPopupGroup(BaseActivity home, int group) {
		BaseActivity.textView_open_popup.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.popupWindow.isShowing());
		click(home.expandableListView, group);
		assertTrue(!home.popupWindow.isShowing());
	}

	/** True once the top screen's WebView shows HTML holding the heading. */
	static boolean showsArticle(BaseActivity home, final String heading) throws Exception {
		// Calls that throw while the screen is still loading count as false in waitUntil; since
		// waitUntil fails on timeout, this only ever returns true, which lets callers wrap it in
		// assertTrue.
		waitUntil(heading, () -> HomeTest.top(home) instanceof ArticleFragment
				&& webData(HomeTest.top(home)).contains("<h3>" + heading + "</h3>"));
		return true;
	}

	static String webData(Fragment screen) {
		WebView webView = (WebView) screen.getView().findViewById(R.id.webview);
		// The shadow records what the fragment passed to loadDataWithBaseURL; before any load this
		// throws, and waitUntil treats that as not yet.
		return shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	/** Taps a link of the screen's WebView (the view hands it to its client, as on a tap); returns the page it opens. */
	static String tapLink(Fragment screen, String url) {
		WebView webView = (WebView) screen.getView().findViewById(R.id.webview);
		// shouldOverrideUrlLoading returning true means the client took the link; the URL it then
		// passed to loadUrl is read back below.
		assertTrue("the screen opens the link itself", shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
		return shadowOf(webView).getLastLoadedUrl();
	}

	@SuppressWarnings("unchecked")
	static List<String[]> storeNews() throws Exception {
		return (List<String[]>) LoginTest.field(server.getStore(), "news");
	}

	/**
	 * Lays the window out at 480x800 without drawing it, because ListView children and the scroll
	 * that triggers paging exist only after a layout pass.
	 */
	static void layOut(BaseActivity home) {
		View screen = home.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
