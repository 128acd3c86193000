/*
 * Shows the friends chosen for a message as rows with a checkbox, a name and a thumbnail. The rows
 * are read straight from the static list
 * WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew, and that list is edited in
 * place. Unchecking a row clears the bean's flag and removes it from the list. Tapping a row
 * removes it as well, writes its friend ID into the shared auto-complete field, and installs a new
 * adapter on the shared endless list view.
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

public class EndlessAdapterDialogSelectedFreindList extends ArrayAdapter<FriendsListBean>
{
	private Context ctx;
	private int layoutId;
	ImageLoader imageLoader=null;
	
	public EndlessAdapterDialogSelectedFreindList(Context ctx, int layoutId) 
	{
		// The count, item and id methods below read the same static list directly, so a change
		// made to it anywhere shows up on the next refresh.
		super(ctx, layoutId,WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew);
		this.ctx = ctx;
		this.layoutId = layoutId;
		// One loader per adapter instance. A row tap builds a new adapter, and with it a new
		// loader.
		imageLoader=new ImageLoader(ctx);
	}

	@Override
	public int getCount() 
	{
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.size();
	}

	@Override
	public FriendsListBean getItem(int position) 
	{
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the bean's hashCode, so two beans with equal hashes share an id.
		return WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		try 
		{
			final FriendsListBean friendsListBean = WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.get(position);

			if (view == null)
			{
				LayoutInflater infalceInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = infalceInflater.inflate(layoutId, parent, false);
			}
			// The row tag must follow the current position, since recycled rows are reused
			view.setTag(position);

			CheckBox checkBox_selected = (CheckBox) view.findViewById(R.id.checkBox_message_selected);
			// a recycled row's listener still holds its former position
			checkBox_selected.setOnCheckedChangeListener(null);
			// The checkbox is changed only when it differs from the bean. The listener was
			// detached just before, so this sync never runs the old row's handler.
			if(friendsListBean.isIsfriendSelected())
			{
				if(!checkBox_selected.isChecked())
				{
					checkBox_selected.setChecked(true);
				}
			}
			else 
			{
				if(checkBox_selected.isChecked())
				{
					checkBox_selected.setChecked(false);
				}
			}
			// The tag carries the position that the new listener reads, so the handler acts on the
			// entry this row is bound to now.
			checkBox_selected.setTag(position);
			checkBox_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
				{
					// The tag was set as an Integer, so toString then parseInt gives back the
					// position. For example, a tag of 3 yields index 3.
					int selected_postion=Integer.parseInt(buttonView.getTag().toString());
					FriendsListBean friendsListBean= WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.get(selected_postion);
					
					if(isChecked)
					{
						friendsListBean.setIsfriendSelected(true);
					}
					else
					{
						friendsListBean.setIsfriendSelected(false);
						// This is an index removal, so later entries each shift down one place.
						// The views are refreshed only when endlessAdapterDialogResultSearch is
						// non-null.
						WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.remove(selected_postion);
						if(WriteMessageFragmentUtility.endlessAdapterDialogResultSearch!=null)
						{
							notifyDataSetChanged();
							notifyDataSetInvalidated();
						}
					
					}
				}
			});

			ImageView imageView_user_profile=(ImageView) view.findViewById(R.id.imageView_friend);
			TextView textView_friend_name=(TextView) view.findViewById(R.id.textView_friend_name);
			ProgressBar progressbar=(ProgressBar) view.findViewById(R.id.pgb);
			
			// A null or empty name shows "N/A".
			if(friendsListBean.getFriendName()!=null && !friendsListBean.getFriendName().equals("")){
				textView_friend_name.setText(friendsListBean.getFriendName());
			}else{
				textView_friend_name.setText("N/A");
			}
			
			// The image loads only when both checkUrlForImage checks pass. Otherwise the progress
			// bar is hidden and the no-image default is shown. An empty thumb gets the user
			// default image instead.
			if(friendsListBean.getFriendthumb()!=null && !friendsListBean.getFriendthumb().equals(""))
			{
				if(FutBolCommonBehaviour.checkUrlForImage(friendsListBean.getFriendthumb(),1))
				{
					if(FutBolCommonBehaviour.checkUrlForImage(friendsListBean.getFriendthumb(),2))
					{
						imageLoader.DisplayImage(friendsListBean.getFriendthumb(), imageView_user_profile, progressbar);
					}
					else
					{
						progressbar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_user_profile);
					}
				}
				else
				{
					FutBolCommonBehaviour.setNoImageFoundDefualtImageView(ctx, imageView_user_profile);
					progressbar.setVisibility(View.GONE);
				}
			}
			else
			{
				progressbar.setVisibility(View.GONE);

				FutBolCommonBehaviour.setUserNoDefualtImageView(ctx, imageView_user_profile);
			}
			view.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					// The position comes from the row tag set in getView. The entry is read before
					// it is removed so that its friend ID can still be used.
					FriendsListBean friendsListBean= WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.get(Integer.parseInt(v.getTag().toString()));
					WriteMessageFragmentUtility.arrayList_FriendsListBeansSelectednew.remove(Integer.parseInt(v.getTag().toString()));
					WriteMessageFragmentUtility.customAutoCompleteView.setText(friendsListBean.getFriendID());
					WriteMessageFragmentUtility.customAutoCompleteView.clearFocus();
					
					// The new adapter wraps the same static list, now one entry shorter. The
					// loading view and listener are set before the adapter is attached.
					WriteMessageFragmentUtility.endlessAdapterDialogSelectedFreindList = new EndlessAdapterDialogSelectedFreindList(ctx,R.layout.message_dynamical_friend_screen);
					WriteMessageFragmentUtility.endlessDialogSelectedFreindListview.setLoadingView(R.layout.loading_layout);
					WriteMessageFragmentUtility.endlessDialogSelectedFreindListview.setListener(WriteMessageFragmentUtility.endlessListener_non_final_selected_freind);
					WriteMessageFragmentUtility.endlessDialogSelectedFreindListview.setAdapter(WriteMessageFragmentUtility.endlessAdapterDialogSelectedFreindList);

				}
			});
		} catch (Exception e) 
		{
			// Errors are only printed, and whatever view exists is returned. If inflation failed,
			// that view may be null.
			e.printStackTrace();
		}
		return view;
	}
}
