/*
 * Posts a comment on an album item in the background and shows the comment count that the server
 * returns. onPreExecute shows a loading dialog, doInBackground calls postCommentAlbum, and
 * onPostExecute closes the dialog. On a non-empty reply it sets the count label and closes the
 * comment dialog; otherwise it shows the login_failed message.
 */
package com.app.asyntask;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

//AsynTask class to post a comment
//on an album and show the new
//comment count
public class PostCommentPhotoAsyntask extends AsyncTask<String, String, String> {

	Activity activity = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	Dialog dialog;
	LoadingDialog LoadingDialog;
	GlobleInterfaceImple globleInterfaceImple = null;
	String id, login_id, commnet, comment_type;

	TextView txt_label_count = null;
	Dialog listDialog;

	public PostCommentPhotoAsyntask(Activity mactivity, String mlogin_id,
			String album_id, String mcomment,
			String mcomment_from_photo_or_video, TextView mlabel_count,
			Dialog mlistDialog) {
		try {
			activity = mactivity;
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
			globleInterfaceImple = new GlobleInterfaceImple();
			id = album_id;
			login_id = mlogin_id;
			commnet = mcomment;
			comment_type = mcomment_from_photo_or_video;
			listDialog = mlistDialog;
			txt_label_count = mlabel_count;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		try {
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
			// An exception leaves the reply null, which onPostExecute treats as a failure.
			login_responce = globleInterfaceImple.postCommentAlbum(login_id,
					id, commnet, comment_type);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return login_responce;
	}

	@Override
	protected void onPostExecute(final String result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		try {

			if (result != null && !result.equals("")) {
				System.out.println(" no of comments ===========>>>>>" + result);

				// A Handler made with no arguments binds to the current thread's Looper.
				// onPostExecute runs on the UI thread, so the posted Runnable also runs there, but
				// only after this method returns.
				Handler textViewHandler = new Handler(); // Handler associated
															// with the
															// TextView
				Runnable updateTextView; // Runnable to update the TextView

				updateTextView = new Runnable() {
					@Override
					public void run() {
						txt_label_count.setText(result);
					}
				};

				// Because the text change is queued, listDialog.dismiss() below runs first and the
				// count label changes afterwards.
				textViewHandler.post(updateTextView);

				listDialog.dismiss();
			}

			else {
				globleInterfaceImple.customTostDialog(activity,
						activity.getResources()
								.getString(R.string.login_failed));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
