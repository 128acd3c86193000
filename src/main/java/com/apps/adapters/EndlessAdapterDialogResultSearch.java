/*
 * Lists friend search results from the static list
 * WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch. Each row's checkbox
 * mirrors the bean's selected flag. Unticking removes the friend, matched by ID, from
 * arrayList_FriendsListBeansSelectednew. Ticking adds the bean to that list and rebuilds the
 * selected-friends adapter on its list view. The search list and the selected list are shared with
 * the message-writing screen through WriteMessageFragmentUtility.
 */
package com.apps.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.FriendsListBean;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.WriteMessageFragmentUtility;

import java.util.Iterator;

public class EndlessAdapterDialogResultSearch extends
		ArrayAdapter<FriendsListBean> {

	private Context ctx;
	private int layoutId;

	ImageLoader imageLoader = null;

	public EndlessAdapterDialogResultSearch(Context ctx, int layoutId) {
		// The same static list is handed to ArrayAdapter and read by the overrides below, so both
		// see the same entries while that field refers to this list.
		super(ctx, layoutId,
				WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch);
		this.ctx = ctx;
		this.layoutId = layoutId;
		imageLoader = new ImageLoader(ctx);
	}

	public int getCount() {
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch
				.size();
	}

	public FriendsListBean getItem(int position) {
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch
				.get(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		try {
			FriendsListBean friendsListBean = WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch
					.get(position);
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(layoutId, parent, false);
				// The tag is set only on first inflation. The checkbox carries its own position
				// tag, which is refreshed on every bind.
				view.setTag(position);
			}

			CheckBox checkBox_selected = (CheckBox) view
					.findViewById(R.id.checkBox_message_selected);
			// a recycled row's listener still holds its former position
			checkBox_selected.setOnCheckedChangeListener(null);
			// setChecked is called only when the box differs from the bean. The listener is
			// already detached, so neither branch runs the handler.
			if (friendsListBean.isIsfriendSelected()) {
				if (!checkBox_selected.isChecked()) {
					checkBox_selected.setChecked(true);
				}
			} else {
				if (checkBox_selected.isChecked()) {
					checkBox_selected.setChecked(false);
				}
			}
			// The handler reads the position from this tag rather than from a captured variable,
			// so it always acts on the row's current item.
			checkBox_selected.setTag(position);
			checkBox_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// The tag holds a boxed Integer, so its string form parses back to the same
					// position, for example 4 to "4" to 4.
					int selected_postion = Integer.parseInt(buttonView.getTag()
							.toString());

					FriendsListBean friendsListBean = WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch
							.get(selected_postion);
					// Unticking clears the flag, then removes the first selected entry whose
					// non-null friend ID equals this bean's. The method returns right after
					// remove, so the iterator is never advanced over the changed list, which would
					// throw a ConcurrentModificationException.
					if (!isChecked) {
						friendsListBean.setIsfriendSelected(false);//state changes
						Iterator<FriendsListBean> iterator = WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.iterator();
					while (iterator.hasNext())
					{
						FriendsListBean friendsListBean_local = iterator.next();
						
						if (friendsListBean_local.getFriendID() != null
								&& friendsListBean.getFriendID() != null
								&& friendsListBean_local.getFriendID().equals(
										friendsListBean.getFriendID())) {
							WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.remove(friendsListBean_local);
							return;
						}
					}
						
					} else {
						// Ticking adds the bean to the selected list and then builds a new
						// selected-friends adapter. That adapter is attached to the
						// selected-friends list view, with its loading view and listener set
						// first, so the view shows the added friend.
						friendsListBean.setIsfriendSelected(true);//state  chnages
						WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.add(friendsListBean);
					
						WriteMessageFragmentUtility.endlessAdapterDialogSelectedFreindList = new EndlessAdapterDialogSelectedFreindList(
								ctx, R.layout.message_dynamical_friend_screen);
						WriteMessageFragmentUtility.endlessDialogSelectedFreindListview.setLoadingView(R.layout.loading_layout);
						WriteMessageFragmentUtility.endlessDialogSelectedFreindListview
								.setListener(WriteMessageFragmentUtility.endlessListener_non_final_selected_freind);
						WriteMessageFragmentUtility.endlessDialogSelectedFreindListview
						.setAdapter(WriteMessageFragmentUtility.endlessAdapterDialogSelectedFreindList);	
					}
					
				}
			});
			ImageView imageView_user_profile = (ImageView) view
					.findViewById(R.id.imageView_friend);

			TextView textView_friend_name = (TextView) view
					.findViewById(R.id.textView_friend_name);

			ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.pgb);

			// Only null and the empty string count as missing here; the literal text "null" is
			// shown as a name.
			if (friendsListBean.getFriendName() != null
					&& !friendsListBean.getFriendName().equals("")) {
				textView_friend_name.setText(friendsListBean.getFriendName());
			} else {
				textView_friend_name.setText("N/A");

			}
			if (friendsListBean.getFriendthumb() != null
					&& !friendsListBean.getFriendthumb().equals("")) {

				// The thumbnail loads only when checkUrlForImage passes with both 1 and 2. Each
				// failing branch sets the no-image default and hides the progress bar.
				if (FutBolCommonBehaviour.checkUrlForImage(
						friendsListBean.getFriendthumb(), 1)) {
					if (FutBolCommonBehaviour.checkUrlForImage(
							friendsListBean.getFriendthumb(), 2)) {
						imageLoader.DisplayImage(
								friendsListBean.getFriendthumb(),
								imageView_user_profile, progressbar);
					} else {
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour
								.setNoImageFoundDefualtImageView(ctx,
										imageView_user_profile);
					}
				} else {
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx,
							imageView_user_profile);
					progressbar.setVisibility(View.GONE);
				}
			} else {
				// setUserNoDefualtImageView is used here rather than the no-image default.
				progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setUserNoDefualtImageView(ctx,
						imageView_user_profile);
			}

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

		} catch (Exception e) {
			// Exceptions during binding are printed, and the view is returned as far as it was
			// filled.
			e.printStackTrace();
		}

		return view;
	}

}
