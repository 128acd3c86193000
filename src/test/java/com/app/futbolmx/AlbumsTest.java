/*
 * Robolectric tests that drive the album screens through the real Home activity. Each test seeds
 * data with post or with the create form, logs a user in, opens drawer rows and taps rows built
 * straight from each list's adapter. Background loads are awaited with waitUntil before anything
 * is asserted. Helpers that open a screen idle the main looper, so that the pushed fragment is on
 * top before top(home) reads it. Pictures for upload come from the Gallery content provider
 * registered by picture.
 */
package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.fragments.PhotoListDetailsFragment;
import com.app.fragments.PhotoListFragment;
import com.app.futbolmxnew.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Photo albums: the lists, making albums, the album's details, a friend's albums. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTest extends AppTestBase {

	@Test
	public void createdAlbumsShowInBothListsAndOnTheWall() throws Exception {
		String user = newUser("Luis Ramos");
		FutBolMaxHomeActivity home = logIn(user);
		openDrawerItem(home, 2);
		final View screen = top(home).getView();
		// A new user has no albums yet, so the my-albums list is replaced by its empty text.
		waitUntil("the empty state", shows(screen, R.id.textview_no_photo_my));
		draw(home, "albums-empty");

		screen.findViewById(R.id.profile_photo_add_album).performClick();
		screen.findViewById(R.id.profile_photo_add_album_create).performClick();
		// Creating with the name field left blank is refused with this dialog, and no album is
		// made.
		assertEquals("Enter Name", dialogMessage());

		String[] names = { "Verano", "Liguilla", "Clásico", "Privado" };
		// The loop index doubles as the who-can-see spinner selection, so the four albums get
		// selections 0 to 3 in order.
		for (int visibility = 0; visibility < names.length; visibility++) {
			// Creating an album ends with Home opened again, so the newer Home is carried forward.
			home = createAlbum(home, names[visibility], visibility);
		}
		final View lists = top(home).getView();
		final ListView mine = (ListView) lists.findViewById(R.id.profile_photo_my_photo_listview);
		final ListView all = (ListView) lists.findViewById(R.id.profile_photo_all_photo_listview);
		waitUntil("both lists", () -> mine.getAdapter() != null && all.getAdapter() != null);
		draw(home, "albums-mine");
		lists.findViewById(R.id.profile_photo_all_photo).performClick();
		draw(home, "albums-all");
		assertTrue(all.isShown());
		for (final ListView list : new ListView[] { mine, all }) {
			// The lists add a footer while a page loads, so no footer means the load has finished.
			waitUntil("the next page asked", () -> list.getFooterViewsCount() == 0);
			String shown = "";
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				// The all list can hold other users' albums too, so only rows whose description is
				// this user's name are collected.
				if (text(row, R.id.textview_photo_desc).equals("Luis Ramos")) {
					shown += text(row, R.id.textview_photo_name) + " ";
				}
			}
			// Lists show the newest first, so the names come back in the reverse of creation
			// order.
			assertEquals("Privado Clásico Liguilla Verano ", shown);
		}
		assertEquals(4, mine.getAdapter().getCount());

		// The server's access value follows the spinner selection, read newest first: Privado at
		// selection 3 gives 40, Clásico at 2 gives 30, Liguilla at 1 gives 20 and Verano at 0
		// gives 0.
		JSONArray sent = post("photoalbum", "userid", id(user), "start_limit", "0", "user_id", id(user)).getJSONArray("album");
		for (int i = 0; i < 4; i++) {
			assertEquals(new String[] { "40", "30", "20", "0" }[i], sent.getJSONObject(i).getString("access"));
		}

		// the phone turned: the albums come back
		home = turn(home);
		assertEquals("Privado Clásico Liguilla Verano ", names(home));
		// and an album's details, turned, come back
		ListView albums = (ListView) top(home).getView().findViewById(R.id.profile_photo_my_photo_listview);
		// Row 0 is the newest album, Privado, and the screen is turned while its details are
		// shown.
		albums.getAdapter().getView(0, null, albums).performClick();
		home = turn(home);
		waitText(top(home).getView(), R.id.textview_photo_post_by, "Luis Ramos");

		openDrawerItem(home, 1);
		final View wall = top(home).getView();
		// The test waits for the oldest entry first and then checks that each album has its own
		// created line on the wall.
		waitUntil("the wall", () -> allText(wall).contains("creó el álbum Verano"));
		for (String name : names) {
			assertTrue(allText(wall).contains("creó el álbum " + name));
		}
	}

	@Test
	public void albumDetailsLikeCommentEditUploadAndDelete() throws Exception {
		String user = newUser("Rosa Vega");
		String uid = id(user);
		// The album is made before login, so the list already holds it when first opened.
		post("createalbum", "userid", uid, "album_name", "Final", "address", "", "description", "", "access", "0");
		FutBolMaxHomeActivity home = logIn(user);
		final FutBolMaxHomeActivity h = home;
		// Pictures are only loaded while the app sees one of its tasks running.
		runningTask(home);
		openDrawerItem(home, 2);
		final ListView mine = (ListView) top(home).getView().findViewById(R.id.profile_photo_my_photo_listview);
		waitUntil("my albums", () -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
		mine.getAdapter().getView(0, null, mine).performClick();
		// Idling lets the fragment transaction from the tap finish, so the details fragment is on
		// top.
		shadowOf(Looper.getMainLooper()).idle();
		final PhotoListDetailsFragment details = (PhotoListDetailsFragment) top(home);
		final View screen = details.getView();
		assertEquals("Final", text(screen, R.id.textview_photo_name));
		assertEquals("Rosa Vega", text(screen, R.id.textview_photo_post_by));

		// like, unlike
		likeThenUnlike(screen);

		// comment, then the list
		screen.findViewById(R.id.textView_comment).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edittext_profile_photo_caption)).setText("Gran partido");
		d.findViewById(R.id.profile_photo_add_photo_save).performClick();
		// The count text changes only after the comment has been saved.
		waitUntil("the comment", () -> text(screen, R.id.textView_comment_count).equals("1"));
		screen.findViewById(R.id.textView_comment_count).performClick();
		ListView comments = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		assertEquals(1, comments.getAdapter().getCount());
		assertEquals("Gran partido", text(comments.getAdapter().getView(0, null, comments), R.id.txt_comment_line));
		draw(home, "album-details");
		ShadowDialog.getLatestDialog().dismiss();

		// upload pictures from the gallery: each shows first, and a tap shows its own large
		upload(home, picture("gol.png", Color.RED), "El gol", 1);
		draw(home, "album-photo");
		assertEquals(Color.RED, tapPhoto(screen, 0));
		// Colour 0 writes a file that does not decode. The new upload goes first, so the red one
		// moves to index 1.
		upload(home, picture("borrosa.png", 0), "Borrosa", 2);
		assertEquals(Color.RED, tapPhoto(screen, 1));

		// another user's album opened on top leaves this album's pictures as they are
		post("createalbum", "userid", id(newUser("Otro Dueño")), "album_name", "Ajena", "address", "", "description", "", "access", "0");
		openDrawerItem(home, 2);
		tap(top(home).getView(), R.id.profile_photo_all_photo);
		names(home, R.id.profile_photo_all_photo_listview, R.id.textview_photo_name);
		ListView others = (ListView) top(home).getView().findViewById(R.id.profile_photo_all_photo_listview);
		others.getAdapter().getView(0, null, others).performClick();
		waitUntil("the other album", () -> !top(h).getView().findViewById(R.id.progressBar1).isShown());
		home.button_back.performClick();
		home.button_back.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The red picture is still at index 1, so the other album did not replace this album's
		// pictures.
		assertEquals(Color.RED, tapPhoto(screen, 1));

		// edit: a blank title, then a new title and visibility
		screen.findViewById(R.id.profile_photo_details_edit).performClick();
		// A title of just a space counts as blank and gets the same Enter Name dialog.
		type(screen, R.id.textview_photo_name, " ");
		screen.findViewById(R.id.profile_photo_details_save).performClick();
		assertEquals("Enter Name", dialogMessage());
		screen.findViewById(R.id.profile_photo_details_edit).performClick();
		type(screen, R.id.textview_photo_name, "Final 2014");
		((Spinner) screen.findViewById(R.id.spinner_profile_add_album_who_can_see)).setSelection(2);
		screen.findViewById(R.id.profile_photo_details_save).performClick();
		waitUntil("the albums again", () -> top(h) instanceof PhotoListFragment);
		final ListView edited = (ListView) top(home).getView().findViewById(R.id.profile_photo_my_photo_listview);
		waitUntil("my albums", () -> edited.getAdapter() != null && edited.getAdapter().getCount() == 1);
		View row = edited.getAdapter().getView(0, null, edited);
		assertEquals("Final 2014", text(row, R.id.textview_photo_name));
		// The count shows the two uploads, the undecodable one included.
		assertEquals("2", text(row, R.id.textview_photo_count));

		// delete, after the confirmation
		row.performClick();
		// Tapping the edited row opens its details again, where the grid is awaited before
		// anything more is asserted.
		shadowOf(Looper.getMainLooper()).idle();
		final GridView grid = (GridView) top(home).getView().findViewById(R.id.phototab_gridview);
		waitUntil("the photos", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		assertEquals(Color.RED, tapPhoto(top(home).getView(), 1));

		// a picture taken with the camera: the picture taken goes up
		Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		taken.eraseColor(Color.BLUE);
		upload(home, 1, new Intent().putExtra("data", taken), "Foto", 3);
		// The camera picture is the newest of three, so it shows first in blue.
		assertEquals(Color.BLUE, tapPhoto(top(home).getView(), 0));
		top(home).getView().findViewById(R.id.profile_photo_details_remove).performClick();
		// The visibility chosen at selection 2 reads back as 30, the same value the first test
		// found for selection 2.
		assertEquals("30", text(top(home).getView(), R.id.textview_photo_public));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(string(R.string.remove_photo), dialogMessage());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil("the albums again", () -> top(h) instanceof PhotoListFragment);
		// The album was this user's only one, so removing it brings back the empty state.
		waitUntil("the empty state", shows(top(home).getView(), R.id.textview_no_photo_my));
	}

	@Test
	public void pagingOfBothLists() throws Exception {
		String user = newUser("Pepe Lara");
		String uid = id(user);
		// Twenty-one albums is one more than a page of 20, so the oldest, Jornada 1, only arrives
		// with the second page.
		for (int i = 1; i <= 21; i++) {
			post("createalbum", "userid", uid, "album_name", "Jornada " + i, "address", "", "description", "", "access", "0");
		}
		FutBolMaxHomeActivity home = logIn(user);
		openDrawerItem(home, 2);
		pages(top(home).getView(), R.id.profile_photo_my_photo_listview, R.id.profile_photo_all_photo,
				R.id.profile_photo_all_photo_listview, R.id.textview_photo_name, "Jornada 1");
	}

	/** Both lists of the screen show a first page of 20, and the 21st item (the oldest) once scrolled to. */
	static void pages(View lists, int myList, int allTab, int allList, int nameId, String oldest) throws Exception {
		// Both lists are checked in the same way, my list first and then the all list.
		for (int id : new int[] { myList, allList }) {
			final ListView list = (ListView) lists.findViewById(id);
			// The all list is shown only after its tab is tapped.
			if (id == allList) {
				lists.findViewById(allTab).performClick();
			}
			waitUntil("the first page", () -> list.getAdapter() != null && list.getFooterViewsCount() == 0);
			// At least 20, not exactly 20, because the all list can also hold other users' albums.
			assertTrue(list.getAdapter().getCount() >= 20);
			// Reaching the last row asks for the next page.
			scrollToEnd(list);
			waitUntil("the second page", () -> list.getAdapter().getCount() >= 21 && list.getFooterViewsCount() == 0);
			// Index 20 is the first row of the second page, which should be the oldest item.
			assertEquals(oldest, text(list.getAdapter().getView(20, null, list), nameId));
		}
	}

	@Test
	public void aFriendsAlbumsAndVideosOpenReadOnlyAsTheViewerMaySeeThem() throws Exception {
		String me = newUser("Ana Cruz"), friend = newUser("Beto Soto");
		String friendId = id(friend);
		WallTest.befriend(id(me), friendId);
		// The friend's albums have access values 0, 30 and 40, to test what a friend may see.
		for (String[] album : new String[][] { { "Estadio", "0" }, { "Grupo", "30" }, { "Privado", "40" } }) {
			post("createalbum", "userid", friendId, "album_name", album[0], "address", "", "description", "", "access", album[1]);
		}
		post("createalbum", "userid", id(me), "album_name", "Mío", "address", "", "description", "", "access", "40");
		// The friend adds one video with access 10 and one with access 40.
		post("addvideo", "userid", friendId, "youtube_video", "https://www.youtube.com/watch?v=abcdefghijk", "access", "10", "category", "1");
		post("addvideo", "userid", friendId, "youtube_video", "https://www.youtube.com/watch?v=privadoPriv", "access", "40", "category", "1");
		FutBolMaxHomeActivity home = logIn(me);
		runningTask(home);
		openDrawerItem(home, 2);
		// The viewer's own list holds only the viewer's album, none of the friend's.
		assertEquals("Mío ", names(home));
		openFriend(home, 0);

		tap(top(home).getView(), R.id.button_profile_menu_photo);
		// On a friend's profile the add album button is hidden.
		assertEquals(View.GONE, top(home).getView().findViewById(R.id.profile_photo_add_album).getVisibility());
		// As a friend the viewer sees the albums with access 30 and 0, newest first, but not the
		// one with 40.
		assertEquals("Grupo Estadio ", names(home));
		tap(top(home).getView(), R.id.profile_photo_all_photo);
		assertTrue(names(home, R.id.profile_photo_all_photo_listview, R.id.textview_photo_name).startsWith("Grupo Estadio "));
		View album = openAlbum(home, 1);
		assertEquals("Beto Soto", text(album, R.id.textview_photo_post_by));
		// The details header is hidden for an album the viewer does not own, so it opens
		// read-only.
		assertEquals(View.GONE, album.findViewById(R.id.photo_details_header).getVisibility());
		draw(home, "friend-album");
		album.findViewById(R.id.textView_like).performClick();
		waitUntil("the like", () -> text(album, R.id.textView_like_count).equals("1"));

		// back on my albums, beneath: my album opens editable, and a new album is mine
		for (int i = 0; i < 4; i++) {
			home.button_back.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
		// The viewer's own album opens with its header visible, so it can be edited.
		assertEquals(View.VISIBLE, openAlbum(home, 0).findViewById(R.id.photo_details_header).getVisibility());
		home.button_back.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The album made here goes to the viewer's list, ahead of the older one.
		home = createAlbum(home, "Nuevo", 3);
		assertEquals("Nuevo Mío ", names(home));

		// opened again, the album shows this viewer's like
		openFriend(home, 0);
		tap(top(home).getView(), R.id.button_profile_menu_photo);
		names(home);
		View again = openAlbum(home, 1);
		// On reopening, the like button reads unlike with a count of 1, so this viewer's earlier
		// like was kept.
		assertEquals(string(R.string.activity_unlike) + " 1", text(again, R.id.textView_like) + " " + text(again, R.id.textView_like_count));

		openFriend(home, 0);
		tap(top(home).getView(), R.id.button_profile_menu_video);
		View videos = top(home).getView();
		assertEquals(View.GONE, videos.findViewById(R.id.profile_video_add_video).getVisibility());
		// Only the access 10 video shows to the friend; the access 40 one is left out.
		assertEquals("YouTube abcdefghijk ", names(home, R.id.profile_video_my_video_listview, R.id.textview_video_name));
		tap(videos, R.id.profile_video_all_video);
		assertTrue(names(home, R.id.profile_video_all_video_listview, R.id.textview_video_name).startsWith("YouTube abcdefghijk "));

		// the owner sees all his own albums, with his own like state
		openDrawerItem(home, 7);
		openNext(home);
		FutBolMaxHomeActivity own = logIn(friend);
		openDrawerItem(own, 2);
		// The owner sees all three albums, the private one included.
		assertEquals("Privado Grupo Estadio ", names(own));
		assertTrue(names(own, R.id.profile_photo_all_photo_listview, R.id.textview_photo_name).startsWith("Privado Grupo Estadio "));
		View mine = openAlbum(own, 2);
		// The owner's button still reads like with a count of 1, so like state is kept for each
		// viewer while the count is shared.
		assertEquals(string(R.string.activity_like) + " 1", text(mine, R.id.textView_like) + " " + text(mine, R.id.textView_like_count));
		openDrawerItem(own, 3);
		assertTrue(names(own, R.id.profile_video_all_video_listview, R.id.textview_video_name)
				.startsWith("YouTube privadoPriv YouTube abcdefghijk "));
	}

	/** Turns the phone: the system re-creates Home and the screens it holds; returns the new Home. */
	static FutBolMaxHomeActivity turn(Activity home) {
		// recreate rebuilds the activity as a rotation would, and idling lets the restored screens
		// settle.
		home.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate makes a new activity object, so the new Home is read from the static field and
		// not from the argument.
		return FutBolMaxHomeActivity.futBolMaxHomeActivity;
	}

	/** The names of the albums on the top screen, once loaded. */
	static String names(Activity home) throws Exception {
		return names(home, R.id.profile_photo_my_photo_listview, R.id.textview_photo_name);
	}

	/** The names (nameId) in the list listId on the top screen, once loaded, newest first. */
	static String names(Activity home, int listId, int nameId) throws Exception {
		final ListView list = (ListView) top(home).getView().findViewById(listId);
		// The wait ends once the adapter is set and no loading footer remains.
		waitUntil("the list", () -> list.getAdapter() != null && list.getFooterViewsCount() == 0);
		String names = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names += text(list.getAdapter().getView(i, null, list), nameId) + " ";
		}
		return names;
	}

	/** Taps the album at the row and returns its details screen. */
	static View openAlbum(Activity home, int row) {
		// Only the my-albums list is used, which also holds the friend's albums while a friend's
		// profile is open.
		ListView list = (ListView) top(home).getView().findViewById(R.id.profile_photo_my_photo_listview);
		list.getAdapter().getView(row, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return top(home).getView();
	}

	/** Opens a friend's profile from the friends list (drawer row 4). */
	static void openFriend(FutBolMaxHomeActivity home, int position) throws Exception {
		openDrawerItem(home, 4);
		final ListView friends = (ListView) top(home).getView().findViewById(R.id.myfriend_listview);
		// The list must hold a row at the position before it is tapped.
		waitUntil("my friends", () -> friends.getAdapter() != null && friends.getAdapter().getCount() > position);
		friends.getAdapter().getView(position, null, friends).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls the list to its end, as a finger would, and lets the screen draw. */
	static void scrollToEnd(ListView list) {
		// Selecting the last row scrolls the list to its end, and idling for 100 ms lets the
		// scroll listener run.
		list.setSelection(list.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Fills the album form and creates it; the app then opens Home again on the albums. */
	static FutBolMaxHomeActivity createAlbum(final FutBolMaxHomeActivity home, String name, int visibility) throws Exception {
		View screen = top(home).getView();
		screen.findViewById(R.id.profile_photo_add_album).performClick();
		type(screen, R.id.profile_photo_add_album_name, name);
		((Spinner) screen.findViewById(R.id.spinner_profile_add_album_who_can_see)).setSelection(visibility);
		screen.findViewById(R.id.profile_photo_add_album_create).performClick();
		// Creating an album finishes this Home, so the wait ends when it is finishing.
		waitUntil("the album made", () -> home.isFinishing());
		assertEquals("Success", dialogMessage());
		// The activity that Home started takes its place and is returned.
		return (FutBolMaxHomeActivity) openNext(home);
	}

	/** Picks the picture in the album's gallery dialog and uploads it with the caption. */
	static void upload(Activity home, Uri picture, String caption, final int photos) throws Exception {
		upload(home, 0, new Intent().setData(picture), caption, photos);
	}

	/** Uploads what the gallery (option 0) or the camera (option 1) answers, with the caption. */
	static void upload(Activity home, int option, Intent answer, String caption, final int photos) throws Exception {
		final View screen = top(home).getView();
		screen.findViewById(R.id.profile_photo_details_upload_photo).performClick();
		// The upload chooser is a dialog list, where option 0 is the gallery and option 1 the
		// camera.
		click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), option);
		Intent pick = shadowOf(home).getNextStartedActivity();
		// The option chosen decides which intent the app starts: the gallery's get content or the
		// camera's image capture.
		assertEquals(option == 0 ? Intent.ACTION_GET_CONTENT : MediaStore.ACTION_IMAGE_CAPTURE, pick.getAction());
		// The answer is delivered as if the picker had returned, which brings up the caption
		// dialog.
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, answer);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edittext_profile_photo_caption)).setText(caption);
		d.findViewById(R.id.profile_photo_add_photo_save).performClick();
		final GridView grid = (GridView) screen.findViewById(R.id.phototab_gridview);
		// photos is the count the grid should reach once this upload is saved.
		waitUntil("the new photo", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == photos);
	}

	/** Taps the grid's photo and returns the colour of the large picture shown (0 when none). */
	static int tapPhoto(View screen, int position) {
		GridView grid = (GridView) screen.findViewById(R.id.phototab_gridview);
		// The tap goes to the thumbnail image inside the cell, not to the cell itself.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.thumbImage).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		ImageView large = (ImageView) d.findViewById(R.id.imageView_large_image);
		d.dismiss();
		// The pixel at (5, 5) lies inside the 40 by 30 picture. A missing large image gives 0, and
		// so does a transparent one, so no colour and none read the same.
		return large == null ? 0 : ((BitmapDrawable) large.getDrawable()).getBitmap().getPixel(5, 5);
	}

	/** The app asks the system whether one of its tasks runs, as it does on a phone, before it loads pictures. */
	static void runningTask(Activity home) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = home.getComponentName();
		// Each call sets the task list to just this one entry.
		shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
	}

	/**
	 * A picture in the gallery: a PNG file of the colour (colour 0: a file that does not decode),
	 * and the content Uri the gallery answers with.
	 */
	static Uri picture(String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// The file lives in the app's cache directory, so the app can open it by path.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (color == 0) {
				out.write("not a picture".getBytes());
			} else {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		// The Uri path is the file's absolute path, which Gallery.query hands back unchanged.
		return Uri.parse("content://gallery/" + file.getAbsolutePath());
	}

	/** The phone's gallery: answers a picture's Uri with its file path in the DATA column. */
	public static class Gallery extends ContentProvider {
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			// Every query gets one row whose DATA column holds the Uri's path, whatever the
			// projection or selection.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.DATA });
			cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return "image/png"; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Every text shown under the view. */
	static String allText(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder all = new StringBuilder();
		// A view that is neither a TextView nor a ViewGroup adds nothing, and a group adds its
		// children's text in child order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			all.append(allText(((ViewGroup) view).getChildAt(i)));
		}
		return all.toString();
	}

	static Callable<Boolean> shows(final View root, final int id) {
		// The check is run again on each poll, so it sees the view's current visibility.
		return () -> root.findViewById(id).isShown();
	}

}
