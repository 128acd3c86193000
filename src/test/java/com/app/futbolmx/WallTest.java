/*
 * Drives the app's activity wall under Robolectric. The static helpers post web-service tasks to
 * set up users, friendships, albums, videos and photo uploads; the tests then log a user in, open
 * drawer item 1 and read the rows the wall fragment adds as children of its listing layout. Rows
 * and counts arrive asynchronously, so every check polls with waitRows, waitUntil or waitText
 * rather than reading at once. Dialogs are found through ShadowDialog.getLatestDialog, so a helper
 * that opens one dismisses it or finishes with it before the next dialog is looked up.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The activities wall (drawer row 1), and the helpers the profile and friends tests share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallTest extends AppTestBase {

	// ---- helpers shared by WallTest, ProfileTest and FriendsTest

	/** a asks b, b accepts. */
	static void befriend(String a, String b) throws Exception {
		// The request has to exist before acceptrequest, which answers it as b and names a in
		// conne_from.
		post("friend_req", "user_id", a, "id", b, "message", "Hola");
		post("acceptrequest", "user_id", b, "conne_from", a, "flag", "1");
	}

	/** An album: a status row on the wall; returns the album id. */
	static String album(String uid, String name) throws Exception {
		// The id is read from the reply's ablumid field, spelled as the task returns it.
		return post("createalbum", "userid", uid, "album_name", name, "access", "0").getString("ablumid");
	}

	static void video(String uid, String youtubeId) throws Exception {
		// The whole watch URL is stored; the first test expects exactly this URL in the player
		// intent.
		post("addvideo", "userid", uid, "youtube_video", "https://www.youtube.com/watch?v=" + youtubeId, "access", "0");
	}

	/** A photo row: uploads a small PNG to a new album of the user. */
	static void photo(String uid, String caption) throws Exception {
		// An 8x8 bitmap is enough for a real PNG upload. Each call also creates its own album, so
		// one photo gives two wall rows: the album's status row and the photo row.
		File png = File.createTempFile("foto", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Checking addPhoto's result makes a failed upload stop the test here instead of at a
		// missing row later.
		assertNotNull(new GlobleInterfaceImple().addPhoto(uid, album(uid, "Fotos " + caption), png.getPath(), caption));
	}

	static ViewGroup rows(Fragment f, int id) {
		return (ViewGroup) f.getView().findViewById(id);
	}

	/** Waits until the list holds n rows. */
	static void waitRows(final ViewGroup list, final int n) throws Exception {
		// This waits for an exact count, so a list that grows past n never satisfies it.
		waitUntil(n + " rows", new Callable<Boolean>() {
			public Boolean call() {
				return list.getChildCount() == n;
			}
		});
	}

	/** Scrolls the scroll view to its bottom, as a user's fling does. */
	static void scrollToBottom(BaseActivity home, ScrollView scroll) throws Exception {
		// The scroll child's height is only known after layout, so the activity is drawn before it
		// is scrolled to that height.
		draw(home, "scroll");
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		// Idling the main looper runs the scroll handling, which asks for the next page.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Posts a comment through the row's comment dialog. */
	static void comment(View row, String text) {
		tap(row, R.id.textView_comment);
		Dialog d = ShadowDialog.getLatestDialog();
		// The caption field is looked up in the dialog's content view, not in the row.
		type(d.findViewById(android.R.id.content), R.id.edittext_profile_photo_caption, text);
		d.findViewById(R.id.profile_photo_add_photo_save).performClick();
		// The save only takes effect once the main looper runs what the click posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the row's comment list, in the order shown. */
	static String comments(View row) {
		tap(row, R.id.imageButton_comment_count);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		StringBuilder s = new StringBuilder();
		// A null adapter (no comments) gives ""; items are joined with commas and no leading one,
		// e.g. "Primero,Segundo".
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			s.append(s.length() == 0 ? "" : ",").append(text(list.getAdapter().getView(i, null, list), R.id.txt_comment_line));
		}
		// Dismissing here keeps the next getLatestDialog from finding this dialog.
		ShadowDialog.getLatestDialog().dismiss();
		return s.toString();
	}

	// ---- the wall

	@Test
	public void wallShowsOwnAndFriendsRowsWithLikeCommentPhotoAndVideo() throws Exception {
		String ana = newUser("Ana Wall"), beto = newUser("Beto Wall"), anaId = id(ana), betoId = id(beto);
		befriend(betoId, anaId);
		album(betoId, "Clasico");
		video(anaId, "dQw4w9WgXcQ");
		photo(betoId, "Gol de Beto");
		FutBolMaxHomeActivity home = logIn(ana);
		openDrawerItem(home, 1);
		Fragment wall = top(home);
		ViewGroup list = rows(wall, R.id.linerlayout_activity_listing_new);
		// Four rows: the Clasico album, the video, and the photo's own album plus the photo row.
		waitRows(list, 4);
		draw(home, "wall");
		// Rows are newest first: the photo at 0, its album at 1 (not checked), the video at 2 and
		// Clasico at 3.
		View photoRow = list.getChildAt(0), videoRow = list.getChildAt(2), statusRow = list.getChildAt(3);
		assertEquals("Beto Wall", text(photoRow, R.id.textView_logged_username));
		assertEquals("Gol de Beto", text(photoRow, R.id.textView_photo_caption));
		assertEquals("Ana Wall", text(videoRow, R.id.textView_logged_username));
		assertTrue(text(statusRow, R.id.textView_posted_text).contains("Clasico"));

		// like, then unlike: the count from the service
		tap(photoRow, R.id.textView_like);
		// The row is read from the list again rather than reused from photoRow, since the row may
		// be replaced when the count changes.
		waitText(list.getChildAt(0), R.id.textView_like_count, "1");
		assertEquals(string(R.string.activity_unlike), text(list.getChildAt(0), R.id.textView_like));
		tap(list.getChildAt(0), R.id.textView_like);
		waitText(list.getChildAt(0), R.id.textView_like_count, "0");
		assertEquals(string(R.string.activity_like), text(list.getChildAt(0), R.id.textView_like));

		// no comments yet: the comment list says there is nothing to show
		tap(statusRow, R.id.imageButton_comment_count);
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.textView1).getVisibility());
		ShadowDialog.getLatestDialog().dismiss();
		// comments: a blank one is not sent; the others add to the count and the list in order
		comment(statusRow, "   ");
		// A blank comment leaves the dialog open, so it is dismissed by hand before the next
		// comment.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		comment(statusRow, "Primero");
		waitText(list.getChildAt(3), R.id.textView_comment_count, "1");
		comment(list.getChildAt(3), "Segundo");
		waitText(list.getChildAt(3), R.id.textView_comment_count, "2");
		comment(list.getChildAt(3), "Tercero");
		waitText(list.getChildAt(3), R.id.textView_comment_count, "3");
		assertEquals("Primero,Segundo,Tercero", comments(list.getChildAt(3)));

		// the large photo
		tap(list.getChildAt(0), R.id.imageView_posted_photos);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageView_large_image));
		ShadowDialog.getLatestDialog().dismiss();

		// the video plays its URL
		tap(list.getChildAt(2), R.id.imageView_uploaded_video_avater);
		// No player activity runs; Robolectric only records the started intent, which is checked
		// here.
		Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(VideoPlayActivityYoutubeProfile.class.getName(), play.getComponent().getClassName());
		assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", play.getStringExtra("video_url_tag"));
	}

	@Test
	public void wallPagesOnScrollThenSaysNoMore() throws Exception {
		String carla = newUser("Carla Wall"), carlaId = id(carla);
		// 22 albums: one full page of 20 rows, then 2 more on the next page.
		for (int i = 0; i < 22; i++) {
			album(carlaId, "Album " + i);
		}
		FutBolMaxHomeActivity home = logIn(carla);
		openDrawerItem(home, 1);
		Fragment wall = top(home);
		ViewGroup list = rows(wall, R.id.linerlayout_activity_listing_new);
		waitRows(list, 20);
		ScrollView scroll = (ScrollView) wall.getView().findViewById(R.id.scrollview_parent_activities);
		scrollToBottom(home, scroll);
		waitRows(list, 22);
		// Newest first, so the oldest, Album 0, ends up last at index 21.
		assertTrue(text(list.getChildAt(21), R.id.textView_posted_text).contains("Album 0"));
		scrollToBottom(home, scroll);
		// The second scroll finds nothing further; the toast is the only sign, and the count stays
		// at 22.
		waitUntil("no more", new Callable<Boolean>() {
			public Boolean call() {
				return string(R.string.no_more_activites_found).equals(toast());
			}
		});
		assertEquals(22, list.getChildCount());
	}

	@Test
	public void aNewUserSeesTheEmptyWall() throws Exception {
		FutBolMaxHomeActivity newHome = logIn(newUser("Dani Wall"));
		openDrawerItem(newHome, 1);
		final View empty = top(newHome).getView().findViewById(R.id.textView_no_activity_found);
		waitUntil("empty state", new Callable<Boolean>() {
			public Boolean call() {
				return empty.getVisibility() == View.VISIBLE;
			}
		});
		// The activity scroll view is not shown at all while the empty-state text is visible.
		assertFalse(top(newHome).getView().findViewById(R.id.scrollview_parent_activities).isShown());
	}
}
