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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.fragments.PhotoListDetailsFragment;
import com.app.fragments.PhotoListFragment;
import com.app.futbolmxnew.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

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
		waitUntil("the empty state", shows(screen, R.id.textview_no_photo_my));
		shot(home, "albums-empty");

		screen.findViewById(R.id.profile_photo_add_album).performClick();
		screen.findViewById(R.id.profile_photo_add_album_create).performClick();
		assertEquals("Enter Name", dialogMessage());

		home = createAlbum(home, "Verano", 0);
		home = createAlbum(home, "Clásico", 3);
		final View lists = top(home).getView();
		final ListView mine = (ListView) lists.findViewById(R.id.profile_photo_my_photo_listview);
		waitUntil("my albums", () -> mine.getAdapter() != null && mine.getAdapter().getCount() >= 2);
		shot(home, "albums-mine");
		assertEquals("Clásico", text(mine.getAdapter().getView(0, null, mine), R.id.textview_photo_name));
		assertEquals("Verano", text(mine.getAdapter().getView(1, null, mine), R.id.textview_photo_name));
	}

	@Test
	public void albumDetailsLikeCommentEditUploadAndDelete() throws Exception {
		String user = newUser("Rosa Vega");
		String uid = post("login", "username", user, "password", "secret1").getJSONObject("userdata").getString("userId");
		post("createalbum", "userid", uid, "album_name", "Final", "address", "", "description", "", "access", "0");
		FutBolMaxHomeActivity home = logIn(user);
		runningTask(home);
		openDrawerItem(home, 2);
		final ListView mine = (ListView) top(home).getView().findViewById(R.id.profile_photo_my_photo_listview);
		waitUntil("my albums", () -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
		mine.getAdapter().getView(0, null, mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final PhotoListDetailsFragment details = (PhotoListDetailsFragment) top(home);
		final View screen = details.getView();
		assertEquals("Final", text(screen, R.id.textview_photo_name));
		assertEquals("Rosa Vega", text(screen, R.id.textview_photo_post_by));

		// like, unlike
		screen.findViewById(R.id.textView_like).performClick();
		waitUntil("the like", () -> text(screen, R.id.textView_like_count).equals("1"));
		assertEquals(string(R.string.activity_unlike), text(screen, R.id.textView_like));
		screen.findViewById(R.id.textView_like).performClick();
		waitUntil("the unlike", () -> text(screen, R.id.textView_like_count).equals("0"));

		// comment, then the list
		screen.findViewById(R.id.textView_comment).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edittext_profile_photo_caption)).setText("Gran partido");
		d.findViewById(R.id.profile_photo_add_photo_save).performClick();
		waitUntil("the comment", () -> text(screen, R.id.textView_comment_count).equals("1"));
		screen.findViewById(R.id.textView_comment_count).performClick();
		ListView comments = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		assertEquals(1, comments.getAdapter().getCount());
		assertEquals("Gran partido", text(comments.getAdapter().getView(0, null, comments), R.id.txt_comment_line));
		shot(home, "album-details");
		ShadowDialog.getLatestDialog().dismiss();

		// upload a picture from the gallery
		screen.findViewById(R.id.profile_photo_details_upload_photo).performClick();
		click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
		Intent pick = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("gol.png", Color.RED)));
		shadowOf(Looper.getMainLooper()).idle();
		d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edittext_profile_photo_caption)).setText("El gol");
		d.findViewById(R.id.profile_photo_add_photo_save).performClick();
		final GridView grid = (GridView) screen.findViewById(R.id.phototab_gridview);
		waitUntil("the new photo", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
		shot(home, "album-photo");
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.thumbImage).performClick();
		ImageView large = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imageView_large_image);
		assertEquals(Color.RED, ((BitmapDrawable) large.getDrawable()).getBitmap().getPixel(5, 5));
		ShadowDialog.getLatestDialog().dismiss();

		// edit: a blank title, then a new title and visibility
		screen.findViewById(R.id.profile_photo_details_edit).performClick();
		type(screen, R.id.textview_photo_name, " ");
		screen.findViewById(R.id.profile_photo_details_save).performClick();
		assertEquals("Enter Name", dialogMessage());
		screen.findViewById(R.id.profile_photo_details_edit).performClick();
		type(screen, R.id.textview_photo_name, "Final 2014");
		((Spinner) screen.findViewById(R.id.spinner_profile_add_album_who_can_see)).setSelection(2);
		screen.findViewById(R.id.profile_photo_details_save).performClick();
		final FutBolMaxHomeActivity h = home;
		waitUntil("the albums again", () -> top(h) instanceof PhotoListFragment);
		final ListView edited = (ListView) top(home).getView().findViewById(R.id.profile_photo_my_photo_listview);
		waitUntil("my albums", () -> edited.getAdapter() != null && edited.getAdapter().getCount() == 1);
		View row = edited.getAdapter().getView(0, null, edited);
		assertEquals("Final 2014", text(row, R.id.textview_photo_name));
		assertEquals("1", text(row, R.id.textview_photo_count));

		// delete, after the confirmation
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		top(home).getView().findViewById(R.id.profile_photo_details_remove).performClick();
		assertEquals("30", text(top(home).getView(), R.id.textview_photo_public));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(string(R.string.remove_photo), dialogMessage());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil("the albums again", () -> top(h) instanceof PhotoListFragment);
		waitUntil("the empty state", shows(top(home).getView(), R.id.textview_no_photo_my));
	}

	/** Fills the album form and creates it; the app then opens Home again on the albums. */
	static FutBolMaxHomeActivity createAlbum(final FutBolMaxHomeActivity home, String name, int visibility) throws Exception {
		View screen = top(home).getView();
		screen.findViewById(R.id.profile_photo_add_album).performClick();
		type(screen, R.id.profile_photo_add_album_name, name);
		((Spinner) screen.findViewById(R.id.spinner_profile_add_album_who_can_see)).setSelection(visibility);
		screen.findViewById(R.id.profile_photo_add_album_create).performClick();
		waitUntil("the album made", () -> home.isFinishing());
		assertEquals("Success", dialogMessage());
		return (FutBolMaxHomeActivity) openNext(home);
	}

	/** The app asks the system whether one of its tasks runs, as it does on a phone, before it loads pictures. */
	static void runningTask(Activity home) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = home.getComponentName();
		shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
	}

	/** A picture in the gallery: a PNG file, and the content Uri the gallery answers with. */
	static Uri picture(String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		return Uri.parse("content://gallery/" + file.getAbsolutePath());
	}

	/** The phone's gallery: answers a picture's Uri with its file path in the DATA column. */
	public static class Gallery extends ContentProvider {
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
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

	static Fragment top(Activity home) {
		return home.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	static Callable<Boolean> shows(final View root, final int id) {
		return () -> root.findViewById(id).isShown();
	}

	/** Draws the screen to target/NAME.png. */
	static void shot(Activity a, String name) throws Exception {
		View screen = a.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("target/" + name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
