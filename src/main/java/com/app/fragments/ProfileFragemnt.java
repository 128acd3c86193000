package com.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.app.beans.ActivitiesBean;
import com.app.beans.ProfileBean;
import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

import java.util.HashMap;

/**
 * The logged-in user's own profile and feed. It is the friend's profile screen shown for the
 * logged-in user: the user's profile is fetched first, then MyFriendsProfileFragment fills the
 * header and the feed from it. The add-friend button is hidden, and About, Photos and Videos open
 * the user's own screens ("profile").
 */
@SuppressLint("ValidFragment")
public class ProfileFragemnt extends MyFriendsProfileFragment
{
	/**
	 * Beans of the feed, keyed by activity ID. The feed is filled by MyFriendsProfileFragment, so
	 * this is the same map object as its hashMap_activitieslist_from_freind_profile, and the
	 * comment task's "profile" update lands in the map the rows read.
	 */
	public static HashMap<String, ActivitiesBean> hashMap_activitieslist_from_profile = hashMap_activitieslist_from_freind_profile;

	public ProfileFragemnt()
	{
		// The bean is set once the logged-in user's profile has been fetched.
		super(null);
		profile_type = "profile";
	}

	@Override
	@SuppressLint("NewApi")
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		try
		{
			new GetProfileData(view, savedInstanceState).execute();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the logged-in user's profile, then sets up the screen from it.
	 */
	public class GetProfileData extends AsyncTask<String, String, ProfileBean>
	{
		LoadingDialog LoadingDialog;
		Dialog dialog;
		View view;
		Bundle savedInstanceState;

		public GetProfileData(View mview, Bundle msavedInstanceState)
		{
			view = mview;
			savedInstanceState = msavedInstanceState;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				LoadingDialog = new LoadingDialog(getActivity(), futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected ProfileBean doInBackground(String... params)
		{
			ProfileBean profileBean = null;
			try
			{
				profileBean = globleInterfaceImple.getProfileData(FutBolMaxCommonSessions.getloggedID());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return profileBean;
		}

		@Override
		protected void onPostExecute(ProfileBean result)
		{
			super.onPostExecute(result);
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
			try
			{
				if (result != null && result.isIsprofileerviceSuccess())
				{
					mFriendBean = result;
					ProfileFragemnt.super.onViewCreated(view, savedInstanceState);
					btn_profile_add_friend.setVisibility(View.GONE);
				}
				else
				{
					globleInterfaceImple.customTostDialog(getActivity(), getResources().getString(R.string.data_not_found));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
