/*
 * Sends a like or dislike for one item in the background and then updates either the vote buttons
 * or the like label and count with the number the server returns. The constructor stores the id,
 * the flag and the views to change. onPreExecute shows a LoadingDialog on the UI thread.
 * doInBackground calls updateLikeOrDislikeAlbum with the logged-in user's id. onPostExecute closes
 * the dialog and picks the views to update from the type string and the flag; a null or empty
 * reply shows the login_failed message instead.
 */
package com.app.asyntask;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

//AsynTask class to send a like
//or dislike and update the
//like views with the new count
public class LikeorDislikePhotoAsyntask extends AsyncTask<String, String, String> {

	Activity activity = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	Dialog dialog;
	LoadingDialog LoadingDialog;
	GlobleInterfaceImple globleInterfaceImple = null;
	/**
	 * The flag is sent to the server and also decides the change after the reply: "1" and "0" each
	 * have their own branch, and null or empty has its own.
	 */
	String id,
	like_or_dislike_flag = "";

	TextView txt_label_like = null;
	TextView txt_label_count = null;
	LinearLayout linear_profile_ll = null;
	Button btn_upvote = null;
	Button btn_downvote = null;

	/**
	 * Sent to the server as the item type; the value "3" selects the vote-button branch in
	 * onPostExecute.
	 */
	String like_from_photo_or_video;

	public LikeorDislikePhotoAsyntask(Activity mactivity, String album_id,
			String mlike_or_dislike_flag, TextView mlabel_like,
			TextView mlabel_count, String mlike_from_photo_or_video,
			LinearLayout linear_ll, Button btn_like, Button btn_dislike) {

		// Any exception here is only printed, so the fields after the failing line stay null and a
		// later step may throw inside its own try block.
		try {
			activity = mactivity;
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
			globleInterfaceImple = new GlobleInterfaceImple();
			id = album_id;
			like_or_dislike_flag = mlike_or_dislike_flag;
			txt_label_like = mlabel_like;
			txt_label_count = mlabel_count;
			like_from_photo_or_video = mlike_from_photo_or_video;

			linear_profile_ll = linear_ll;

			btn_upvote = btn_like;

			btn_downvote = btn_dislike;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		try {
			// The dialog is sized from the device width and height kept in the session and is
			// built here, on the UI thread, before the network call starts.
			LoadingDialog = new LoadingDialog(activity,
					futBolMaxCommonSessions.getDeviceWidth(),
					futBolMaxCommonSessions.getDeviceHeight());

			dialog = LoadingDialog.getDialog();
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		String login_responce = null;
		try {

			// This runs off the UI thread. An exception leaves the reply null, and onPostExecute
			// treats null as a failure.
			login_responce = globleInterfaceImple.updateLikeOrDislikeAlbum(
					FutBolMaxCommonSessions.getloggedID(), id,
					like_or_dislike_flag, like_from_photo_or_video);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return login_responce;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The dialog is closed before the view updates, so it goes away even if an update below
		// throws.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		try {

			// Any non-empty reply counts as success, and its text is shown as the count without
			// parsing, e.g. a reply of "12" shows as "12".
			if (result != null && !result.equals("")) {

				// type "3" updates the vote buttons, other types update the like labels
				if (like_from_photo_or_video.equalsIgnoreCase("3")) {
					// With no flag, the upvote button is shown, the downvote button is hidden and
					// both are reset to "0"; the reply is not shown.
					if (like_or_dislike_flag == null
							|| like_or_dislike_flag.equals("")) {

						linear_profile_ll.setVisibility(View.VISIBLE);
						btn_upvote.setVisibility(View.VISIBLE);
						btn_downvote.setVisibility(View.GONE);
						btn_upvote.setText("0");
						btn_downvote.setText("0");
					} else if (like_or_dislike_flag.equals("1")) {
						linear_profile_ll.setVisibility(View.VISIBLE);
						btn_upvote.setVisibility(View.GONE);
						btn_downvote.setVisibility(View.VISIBLE);
						btn_upvote.setText(result);
						btn_downvote.setText(result);
					} else if (like_or_dislike_flag.equals("0")) {
						linear_profile_ll.setVisibility(View.VISIBLE);
						btn_upvote.setVisibility(View.VISIBLE);
						btn_downvote.setVisibility(View.GONE);
						btn_upvote.setText(result);
						btn_downvote.setText(result);
					}
				} else {
					// Outside type "3", a null or empty flag leaves the label and count unchanged.
					if (like_or_dislike_flag == null
							|| like_or_dislike_flag.equals("")) {

					} else if (like_or_dislike_flag.equals("1")) {
						// After flag "1", the label switches to the activity_unlike text, and
						// after "0" to activity_like.
						txt_label_like.setText(activity.getResources()
								.getString(R.string.activity_unlike));
						txt_label_count.setText(result);
					} else if (like_or_dislike_flag.equals("0")) {
						txt_label_like.setText(activity.getResources()
								.getString(R.string.activity_like));
						txt_label_count.setText(result);
					}
				}

			}

			else {
				// This shows the login_failed string for any empty or null reply.
				globleInterfaceImple.customTostDialog(activity,
						activity.getResources()
								.getString(R.string.login_failed));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
