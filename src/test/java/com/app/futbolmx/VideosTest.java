/*
 * Tests the videos screen, drawer row 3, against the service: links are typed into the add form,
 * each success reopens Home through addVideo, and the two lists, my videos and all videos, are
 * read through their adapters. A video row opens its details, where likes and comments go through
 * dialogs, and the thumbnail opens the YouTube player activity. The paging test fills the service
 * with 21 videos and checks that two stacked videos screens each page their own lists.
 */
package com.app.futbolmx;

import static com.app.futbolmx.AlbumsTest.pages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.beans.VideoListBean;
import com.app.fragments.VideoListDetailsFragment;
import com.app.futbolmxnew.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Videos: the lists, adding a YouTube link, a video's details and its player. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideosTest extends AppTestBase {

	@Test
	public void addedVideosShowInBothListsAndOpenWithLikesAndComments() throws Exception {
		String user = newUser("Memo Ochoa");
		FutBolMaxHomeActivity home = logIn(user);
		openDrawerItem(home, 3);
		View screen = top(home).getView();
		// A new user has no videos, so the empty text shows.
		waitUntil("the empty state", AlbumsTest.shows(screen, R.id.textview_no_video_my));
		draw(home, "videos-empty");

		screen.findViewById(R.id.profile_video_add_video).performClick();
		// Create with no link is refused with a fixed English message, and a 10-character id with
		// the invalid-link message; the 11-character ids below are accepted.
		screen.findViewById(R.id.profile_video_add_album_create).performClick();
		assertEquals("Enter Video URL", dialogMessage());
		type(screen, R.id.profile_video_add_album_name, "dQw4w9WgXc");
		screen.findViewById(R.id.profile_video_add_album_create).performClick();
		assertEquals(string(R.string.profile_video_add_video_link_url), dialogMessage());

		// Visibility is the spinner position; 0 and 3 are used, and the video added at 3 still
		// heads all videos below.
		home = addVideo(home, "dQw4w9WgXcQ", 0);
		home = addVideo(home, "abcdefghij1", 3);
		final View lists = top(home).getView();
		final ListView mine = (ListView) lists.findViewById(R.id.profile_video_my_video_listview);
		final ListView all = (ListView) lists.findViewById(R.id.profile_video_all_video_listview);
		// Both adapters set and no footer left on my list mark that loading has ended.
		waitUntil("both lists", () -> mine.getAdapter() != null && mine.getFooterViewsCount() == 0 && all.getAdapter() != null);
		draw(home, "videos-mine");
		assertEquals(2, mine.getAdapter().getCount());
		// Newest first: the second video added is row 0.
		assertEquals("YouTube abcdefghij1", text(mine.getAdapter().getView(0, null, mine), R.id.textview_video_name));
		assertEquals("YouTube dQw4w9WgXcQ", text(mine.getAdapter().getView(1, null, mine), R.id.textview_video_name));
		lists.findViewById(R.id.profile_video_all_video).performClick();
		assertEquals("YouTube abcdefghij1", text(all.getAdapter().getView(0, null, all), R.id.textview_video_name));

		// details: like, unlike, comment and the comment list
		mine.getAdapter().getView(1, null, mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final View details = ((VideoListDetailsFragment) top(home)).getView();
		assertEquals("YouTube dQw4w9WgXcQ", text(details, R.id.textview_video_name));
		assertEquals("Memo Ochoa", text(details, R.id.textview_video_post_by));
		likeThenUnlike(details);
		for (String comment : new String[] { "Golazo", "Qué atajada" }) {
			details.findViewById(R.id.textView_comment).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			((EditText) d.findViewById(R.id.edittext_profile_photo_caption)).setText(comment);
			d.findViewById(R.id.profile_photo_add_photo_save).performClick();
			// The comment counts as saved once its dialog has closed.
			waitUntil("the comment", () -> !d.isShowing());
			details.findViewById(R.id.textView_comment_count).performClick();
			ShadowDialog.getLatestDialog().dismiss();
		}
		assertEquals("2", text(details, R.id.textView_comment_count));
		draw(home, "video-details");
		details.findViewById(R.id.imageButton_comment_count).performClick();
		ListView comments = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		assertEquals(2, comments.getAdapter().getCount());
		// Comments are listed oldest first, each with its author.
		assertEquals("Golazo", text(comments.getAdapter().getView(0, null, comments), R.id.txt_comment_line));
		assertEquals("Qué atajada", text(comments.getAdapter().getView(1, null, comments), R.id.txt_comment_line));
		assertEquals("Memo Ochoa", text(comments.getAdapter().getView(1, null, comments), R.id.txt_comment_post_by));
		ShadowDialog.getLatestDialog().dismiss();

		// the thumbnail opens the player with the video
		details.findViewById(R.id.imageview_video_pic).performClick();
		// openNext takes the player activity the thumbnail started; it gets the video as a
		// VideoListBean extra and loads the embed form of the link in its WebView.
		VideoPlayActivityYoutube player = (VideoPlayActivityYoutube) openNext(home);
		VideoListBean played = (VideoListBean) player.getIntent().getSerializableExtra("VideoBean");
		assertEquals("http://www.youtube.com/watch?v=dQw4w9WgXcQ", played.getVideo_path());
		assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", shadowOf(player.webView).getLastLoadedUrl());

		// the phone turned: the video comes back, and my videos beneath it
		home = AlbumsTest.turn(home);
		assertEquals("YouTube dQw4w9WgXcQ", text(top(home).getView(), R.id.textview_video_name));
		// Back from the details returns to my videos, whose names come back newest first.
		home.button_back.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("YouTube abcdefghij1 YouTube dQw4w9WgXcQ ",
				AlbumsTest.names(home, R.id.profile_video_my_video_listview, R.id.textview_video_name));
	}

	@Test
	public void pagingOfBothLists() throws Exception {
		String user = newUser("Paco Memo");
		String uid = id(user);
		// 21 videos with ids video100001 to video100021, each sent with access 10 and category 1.
		for (int i = 1; i <= 21; i++) {
			post("addvideo", "userid", uid, "youtube_video", "https://youtu.be/video" + (100000 + i), "access", "10", "category", "1");
		}
		FutBolMaxHomeActivity home = logIn(user);
		openDrawerItem(home, 3);
		View below = top(home).getView();
		// a second videos screen on top pages to the end of both lists; the one below still pages
		openDrawerItem(home, 3);
		View screen = top(home).getView();
		// pages is expected to end on video100001, the first added and so the last row.
		pages(screen, R.id.profile_video_my_video_listview, R.id.profile_video_all_video,
				R.id.profile_video_all_video_listview, R.id.textview_video_name, "YouTube video100001");
		for (int id : new int[] { R.id.profile_video_my_video_listview, R.id.profile_video_all_video_listview }) {
			final ListView list = (ListView) screen.findViewById(id);
			AlbumsTest.scrollToEnd(list);
			waitUntil("the empty page", () -> list.getFooterViewsCount() == 0);
		}
		// Back shows the lower screen, which must still page both of its lists to the same last
		// row.
		HomeTest.back(home);
		pages(below, R.id.profile_video_my_video_listview, R.id.profile_video_all_video,
				R.id.profile_video_all_video_listview, R.id.textview_video_name, "YouTube video100001");
	}

	/** Fills the video form and adds it; the app then opens Home again on the videos. */
	static FutBolMaxHomeActivity addVideo(FutBolMaxHomeActivity home, String id, int visibility) throws Exception {
		View screen = top(home).getView();
		screen.findViewById(R.id.profile_video_add_video).performClick();
		type(screen, R.id.profile_video_add_album_name, id);
		((Spinner) screen.findViewById(R.id.spinner_profile_add_album_who_can_see)).setSelection(visibility);
		screen.findViewById(R.id.profile_video_add_album_create).performClick();
		waitUntil("the video added", () -> "Success".equals(dialogMessage()));
		// After Success the app starts a new Home, which openNext returns; callers must carry on
		// with it instead of the old one.
		return (FutBolMaxHomeActivity) openNext(home);
	}
}
