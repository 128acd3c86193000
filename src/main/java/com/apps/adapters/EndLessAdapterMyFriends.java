/*
 * Binds friend profile beans to list rows. getView inflates a myfrienlist_mainlayout_display row,
 * setView shows the username and avatar, and a tap on the row opens MyFriendsProfileFragment for
 * that profile. The constructor's list is kept by reference and shared with ArrayAdapter, so count
 * and item lookups follow the caller's list as it changes.
 */
package com.apps.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.ProfileBean;
import com.app.customeviews.EndLessListviewMyFriends;
import com.app.fragments.MyFriendsProfileFragment;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;

import java.util.ArrayList;
import java.util.List;

public class EndLessAdapterMyFriends extends ArrayAdapter<ProfileBean> {

	LayoutInflater inflater = null;
	ImageLoader imageLoader = null;
	EndLessListviewMyFriends endlessListView = null;
	Activity activity;
	private Context ctx;
	List<ProfileBean> arrayList_Bean;

	/**
	 * Exceptions after the super call are only printed, leaving any later fields null.
	 */
	public EndLessAdapterMyFriends(Activity mactivity, Context ctx,
			ArrayList<ProfileBean> marrayList_Bean, int layout,
			EndLessListviewMyFriends mendlessListView) {
		super(ctx, layout, marrayList_Bean);
		try {
			activity = mactivity;
			arrayList_Bean = marrayList_Bean;
			this.ctx = ctx;
			imageLoader = new ImageLoader(this.ctx);
			inflater = (LayoutInflater) this.ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			endlessListView = mendlessListView;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return arrayList_Bean.size();
	}

	@Override
	public ProfileBean getItem(int position) {
		return arrayList_Bean.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the profile's hashCode, so two profiles with equal hashes share an id.
		return arrayList_Bean.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is returned only if the lookup or inflation throws; otherwise each call
		// inflates a new row.
		View vi = convertView;
		try {
			// Final so the click listener captures this position's profile.
			final ProfileBean mListBean = arrayList_Bean.get(position);
			vi = inflater.inflate(R.layout.myfrienlist_mainlayout_display, parent,
					false);
			setView(vi, mListBean);
			vi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						Fragment arFragment = new MyFriendsProfileFragment(
								mListBean);
						FutBolCommonBehaviour.loadFragmet(arFragment);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vi;

	}

	/**
	 * The row layout must contain the pgb, picture and name ids. Only Resources.NotFoundException
	 * is caught here, so other exceptions reach getView's handler.
	 */
	private void setView(View vi, ProfileBean mListBean) {
		try {
			ProgressBar progressbar;
			progressbar = (ProgressBar) vi.findViewById(R.id.pgb);
			ImageView imageView_friend_pic = (ImageView) vi
					.findViewById(R.id.imageview_friend_pic);
			TextView textView_name = (TextView) vi
					.findViewById(R.id.textview_friend_name);
			// Null, empty and the literal "null" all blank the name.
			if (mListBean.getProfile_username() == null
					|| mListBean.getProfile_username().equals("")
					|| mListBean.getProfile_username().equals("null")) {
				textView_name.setText("");
			} else {
				textView_name.setText(mListBean
						.getProfile_username());
			}

			// The avatar loads only when it is present, not the "<#NoImage#>" marker, and passes
			// checkUrlForImage in mode 1 and then mode 2. A failed check shows the no-image
			// default.
			if (mListBean.getProfile_avatar() != null
					&& !mListBean.getProfile_avatar().equals("")
					&& !mListBean.getProfile_avatar().equals("null")
					&& !mListBean.getProfile_avatar().equals(
							"<#NoImage#>")) {
				if (FutBolCommonBehaviour.checkUrlForImage(
						mListBean.getProfile_avatar(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							mListBean.getProfile_avatar(), 2)) {
						// The progress bar is left visible here and passed to the loader together
						// with the image view.
						imageLoader.DisplayImage(
								mListBean.getProfile_avatar(),
								imageView_friend_pic, progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour
								.setNoImageFoundDefualtImageView(
										ctx, imageView_friend_pic);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(
							ctx, imageView_friend_pic);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				// A missing avatar is handled differently from a failed URL check: the background
				// is cleared and the user default picture is shown rather than the no-image
				// default.
				progressbar.setVisibility(View.GONE);
				imageView_friend_pic.setBackgroundDrawable(null);
				FutBolCommonBehaviour.setUserNoDefualtImageView(ctx,
						imageView_friend_pic);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

}
