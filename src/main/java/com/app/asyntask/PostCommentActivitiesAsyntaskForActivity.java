/*
 * Posts a comment on an activity and then brings that activity's cached data and its row in the
 * on-screen listing up to date. doInBackground sends the comment with the bean's activity id. On a
 * non-empty reply, onPostExecute adds a CommentBean to the bean, built from static fields in
 * EndLessAdapterActivities rather than from the posted text, so the caller must set those fields
 * first. It then stores the count parsed from the reply and puts the bean back into the static map
 * of the fragment named by from_which_screen_activity. Last, it rewrites the count text in the row
 * at view_child_postion and closes the comment dialog.
 */
package com.app.asyntask;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beans.ActivitiesBean;
import com.app.beans.CommentBean;
import com.app.fragments.ActivitiesFragment;
import com.app.fragments.MyFriendsProfileFragment;
import com.app.fragments.ProfileFragemnt;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;
import com.apps.adapters.EndLessAdapterActivities;

import java.util.ArrayList;

//AsynTask class to post a comment
//on an activity and refresh its
//comment count in the listing
public class PostCommentActivitiesAsyntaskForActivity extends
		AsyncTask<String, String, String> {

	Activity activity = null;
	FutBolMaxCommonSessions futBolMaxCommonSessions = null;
	Dialog dialog;
	LoadingDialog LoadingDialog;
	GlobleInterfaceImple globleInterfaceImple = null;

	/**
	 * These three values are sent as they are in the post request.
	 */
	String login_id, commnet, comment_type;

	Dialog listDialog;
	ActivitiesBean activitiesBean = null;
	LinearLayout linearLayout_dynamical_listing = null;
	/**
	 * Index of the activity's row among the children of linearLayout_dynamical_listing. It must
	 * still point at the same row when the reply arrives.
	 */
	int view_child_postion;
	/**
	 * Only "Activity", "profile" and "MyFriend" are matched. Any other value skips the map update,
	 * but the row on screen is still changed.
	 */
	String from_which_screen_activity;

	public PostCommentActivitiesAsyntaskForActivity(Activity mactivity,
			String mlogin_id, String mcomment, String mcomment_from_photo_or_video,
			Dialog mlistDialog,  ActivitiesBean lactivitiesBean,int lview_child_postion,LinearLayout llinearLayout_dynamical_listing,String lfrom_which_screen_activity) {
		try {
			from_which_screen_activity  = lfrom_which_screen_activity;
			linearLayout_dynamical_listing = llinearLayout_dynamical_listing;
			view_child_postion = lview_child_postion;
			activitiesBean = lactivitiesBean;
			activity = mactivity;
			futBolMaxCommonSessions = new FutBolMaxCommonSessions(activity);
			globleInterfaceImple = new GlobleInterfaceImple();
			login_id = mlogin_id;
			commnet = mcomment;
			comment_type = mcomment_from_photo_or_video;
			listDialog = mlistDialog;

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
			// The comment goes to the id taken from the bean, not to a separate id argument.
			login_responce = globleInterfaceImple.postCommentAlbum(login_id,
					activitiesBean.getActivity_ID(), commnet, comment_type);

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
				// A bean without a comment list gets a new one, so the first comment on an
				// activity is kept as well.
				ArrayList<CommentBean> arrayListCommentList = activitiesBean
						.getArrayListCommentList();

				if (arrayListCommentList == null)
					arrayListCommentList = new ArrayList<CommentBean>();

				// The new comment's content, author and date come from the
				// EndLessAdapterActivities statics, so they show whatever was last stored there.
				CommentBean commentBean = new CommentBean();
				commentBean
						.setCommentContent(EndLessAdapterActivities.new_comment);
				commentBean
						.setCommentPostedBy(EndLessAdapterActivities.new_comment_post_by);
				commentBean
						.setCommentPostedDate(EndLessAdapterActivities.new_comment_post_on);

				arrayListCommentList.add(commentBean);

				activitiesBean.setArrayListCommentList(arrayListCommentList);
				
				// The reply must be a decimal number. If it is not, parseInt throws after the
				// comment was already added, and the map, the row and the dialog are left as they
				// were.
				activitiesBean.setCommentCount(Integer.parseInt(result));
				
				// update the cached bean of the screen that started the comment
				if(from_which_screen_activity.equals("Activity"))
				{
				
					// Each map is keyed by activity id; the bean is removed and then put back
					// under the same key, so it replaces any earlier entry.
					ActivitiesFragment.hashMap_activitieslist.remove(activitiesBean.getActivity_ID());
					ActivitiesFragment.hashMap_activitieslist.put(activitiesBean.getActivity_ID(), activitiesBean);
				}
				else if(from_which_screen_activity.equals("profile"))
				{
					ProfileFragemnt.hashMap_activitieslist_from_profile.remove(activitiesBean.getActivity_ID());
					ProfileFragemnt.hashMap_activitieslist_from_profile.put(activitiesBean.getActivity_ID(), activitiesBean);
					
				}
				else if(from_which_screen_activity.equals("MyFriend"))
				{
					MyFriendsProfileFragment.hashMap_activitieslist_from_freind_profile.remove(activitiesBean.getActivity_ID());
					MyFriendsProfileFragment.hashMap_activitieslist_from_freind_profile.put(activitiesBean.getActivity_ID(), activitiesBean);
				}
				
				// If the index is outside the listing, getChildAt returns null and the next step
				// throws into the catch below, leaving the row unchanged.
				View v = linearLayout_dynamical_listing
						.getChildAt(view_child_postion);
				
				
				
				TextView textView_comment_count = (TextView) v
						.findViewById(R.id.textView_comment_count);
				
				// The count shown is the parsed server value, e.g. a reply of "7" shows "7", not
				// the old count plus one.
				textView_comment_count.setText(String.valueOf(activitiesBean.getCommentCount()));
				
				// The same view is removed and inserted back at its own index, so the order of the
				// listing does not change.
				linearLayout_dynamical_listing
						.removeViewAt(view_child_postion);
				linearLayout_dynamical_listing.addView(v,
						view_child_postion);
				linearLayout_dynamical_listing.refreshDrawableState();

				// The comment dialog is closed only on success, so after a failure the user stays
				// in it.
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
