/*
 * Feeds the suggestion list of an auto-complete field from the static searched-friends list in
 * WriteMessageFragmentUtility rather than from a list of its own. getCount, getItem, getItemId and
 * getView all read that shared list, so whatever code fills it decides what is shown. Each row
 * shows a friend's name and thumbnail. Tapping a row adds that friend to the shared result-search
 * list, once per friend ID, and then rebuilds the adapter of the endless result list so the pick
 * appears there.
 */
package com.apps.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.FriendsListBean;
import com.app.futbolmxnew.R;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.WriteMessageFragmentUtility;

public class AutoCompleteTextviewFriendListAdapter extends ArrayAdapter<FriendsListBean> {

	private Context ctx = null;
	ImageLoader imageLoader = null;
	private int layoutId = 0;

	/**
	 * The same static list is passed to ArrayAdapter as its backing list, so the superclass and
	 * the overrides here work on one list.
	 */
	public AutoCompleteTextviewFriendListAdapter(Context context,int mlayoutId) 
	{
		super(context, mlayoutId, WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched);

		ctx = context;
		imageLoader = new ImageLoader(ctx);
		layoutId = mlayoutId;
	}

	@Override
	public int getCount() {
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.size();
	}

	@Override
	public FriendsListBean getItem(int position) {
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.get(position);
	}

	@Override
	public long getItemId(int position) {
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		final FriendsListBean friendsListBean = WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.get(position);
		
		// A recycled row is used when one is given, but every field below is set again, so no
		// earlier friend's data stays on it.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(layoutId, parent,false);
		} 
		// The click handler reads the row position back from the tag
		view.setTag(position);
		// the row layout is the sent list's: no tick box or remove button here
		view.findViewById(R.id.checkBox_dynamical_message).setVisibility(View.GONE);
		view.findViewById(R.id.button_remover_mail).setVisibility(View.GONE);
		
		ImageView imageView_user_profile = (ImageView) view.findViewById(R.id.imageView_friend);
		final TextView textView_friend_name = (TextView) view.findViewById(R.id.textView_friend_name);
		ProgressBar progress_bar = (ProgressBar) view.findViewById(R.id.pgb);
		// A null name and an empty name both fall back to the fixed text N/A.
		if (friendsListBean.getFriendName() != null&& !friendsListBean.getFriendName().equals("")) {
			textView_friend_name.setText(friendsListBean.getFriendName());
		} else {
			textView_friend_name.setText("N/A");
		}

		// Without a thumbnail URL the shared placeholder image is set and no image load starts.
		if (friendsListBean.getFriendthumb() != null&& !friendsListBean.getFriendthumb().equals("")) 
		{
			imageLoader.DisplayImage(friendsListBean.getFriendthumb(),imageView_user_profile, progress_bar);
		} 
		else 
		{
			FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_user_profile);
		}


		view.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				try
				{
					// The friend is looked up again by the position stored in the tag, not by the
					// captured bean. The click therefore uses whatever sits at that index of the
					// shared list at the moment of the tap.
					FriendsListBean friendsListBean=WriteMessageFragmentUtility.arrayList_FriendsListBeansListing_total_only_searched.get(Integer.parseInt(v.getTag().toString()));
					WriteMessageFragmentUtility.customAutoCompleteView.clearFocus();
					
					// The map keyed by friend ID keeps the result list free of duplicates. A
					// friend picked a second time is only logged and is not added again.
					if(WriteMessageFragmentUtility.hashmap_already_resultsearhcfriendlist.containsKey(friendsListBean.getFriendID()))
					{
						System.out.println("already exist");
					}
					else
					{
						WriteMessageFragmentUtility.arrayList_FriendsListBeansListingResultSearch.add(friendsListBean);
						WriteMessageFragmentUtility.hashmap_already_resultsearhcfriendlist.put(friendsListBean.getFriendID(), friendsListBean);
					}
					
					// A new adapter is built on every tap. The loading view and the listener are
					// set before the adapter, and the adapter is set last, so the list redraws
					// with the updated results.
					WriteMessageFragmentUtility.endlessAdapterDialogResultSearch=new EndlessAdapterDialogResultSearch(ctx, R.layout.message_dynamical_friend_screen);
					WriteMessageFragmentUtility.endlessDialogSelectedResultSearchListviewnew.setLoadingView(R.layout.loading_layout);
					WriteMessageFragmentUtility.endlessDialogSelectedResultSearchListviewnew.setListener(WriteMessageFragmentUtility.endlessListener_seartch_result);
					WriteMessageFragmentUtility.endlessDialogSelectedResultSearchListviewnew.setAdapter(WriteMessageFragmentUtility.endlessAdapterDialogResultSearch);
					
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				
				
			}
		});
    	return view;
	}
	
}
