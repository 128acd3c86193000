/*
 * Posts a comment and then updates the ActivitiesBean at a given index in a list that the caller
 * owns. The constructor stores the list and the index as a string. doInBackground sends the
 * comment with postCommentAlbum. On a non-empty reply, onPostExecute adds a CommentBean built from
 * the EndLessAdapterActivities static fields, sets the count parsed from the reply, puts the bean
 * back at the same index and closes the comment dialog. The list is changed in place, so any
 * adapter backed by it sees the change.
 */
package com.app.asyntask;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import com.app.beans.ActivitiesBean;
import com.app.beans.CommentBean;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndLessAdapterActivities;

import java.util.ArrayList;

//AsynTask class to post a comment
//and update the activity bean at
//the given list position
public class PostCommentPhotoAsyntaskForActivity extends
		AsyncTask<String, String, String> {

	Activity activity = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	Dialog dialog;
	LoadingDialog LoadingDialog;
	GlobleInterfaceImple globleInterfaceImple = null;
	/**
	 * positon holds a decimal index as a string, parsed each time it is used, e.g. "2" selects the
	 * third bean.
	 */
	String id, login_id, commnet, comment_type, positon;

	Dialog listDialog;
	/**
	 * This is the caller's own list, not a copy, and it is changed in place.
	 */
	ArrayList<ActivitiesBean> myarrayList_ActivitiesBean;

	public PostCommentPhotoAsyntaskForActivity(Activity mactivity,
			String mlogin_id, String album_id, String mcomment,
			String mcomment_from_photo_or_video, Dialog mlistDialog,
			ArrayList<ActivitiesBean> marrayList_ActivitiesBean, String mpositon) {
		try {
			activity = mactivity;
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
			globleInterfaceImple = new GlobleInterfaceImple();
			id = album_id;
			login_id = mlogin_id;
			commnet = mcomment;
			comment_type = mcomment_from_photo_or_video;
			listDialog = mlistDialog;
			positon = mpositon;
			myarrayList_ActivitiesBean = marrayList_ActivitiesBean;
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
			login_responce = globleInterfaceImple.postCommentAlbum(login_id,
					id, commnet, comment_type);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return login_responce;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		try {

			if (result != null && !result.equals("")) {
				// A non-numeric or out-of-range positon throws here, before any change, and the
				// catch below leaves the comment dialog open.
				ActivitiesBean activitiesBean = myarrayList_ActivitiesBean
						.get(Integer.parseInt(positon));
				ArrayList<CommentBean> arrayListCommentList = activitiesBean
						.getArrayListCommentList();

				// A bean without a comment list gets a new one, so the first comment is kept.
				if (arrayListCommentList == null)
					arrayListCommentList = new ArrayList<CommentBean>();

				CommentBean commentBean = new CommentBean();
				commentBean
						.setCommentContent(EndLessAdapterActivities.new_comment);
				commentBean
						.setCommentPostedBy(EndLessAdapterActivities.new_comment_post_by);
				commentBean
						.setCommentPostedDate(EndLessAdapterActivities.new_comment_post_on);

				arrayListCommentList.add(commentBean);

				activitiesBean.setArrayListCommentList(arrayListCommentList);
				// The count is the server's number parsed from the reply. A non-numeric reply
				// throws after the comment was added but before the bean is put back.
				activitiesBean.setCommentCount(Integer.parseInt(result));
				// Because parseInt returns an int, this calls remove(int) and removes by index,
				// not by object. Adding at the same index then keeps the list size and order, e.g.
				// index 2 is removed and the bean goes back in at 2.
				myarrayList_ActivitiesBean.remove(Integer.parseInt(positon));
				myarrayList_ActivitiesBean.add(Integer.parseInt(positon),
						activitiesBean);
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
