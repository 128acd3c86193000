/*
 * Lists incoming friend requests. Each row shows an Accept button and a Not-now button, or shows
 * the accepted text once the request's flag is "1". A button tap starts AcceptFreindOrNot with
 * flag "1" or "0" and the row's position. That task shows a loading dialog, sends the logged-in
 * ID, the friend ID and the flag to GlobleInterfaceImple, and on a non-null reply updates the
 * shared list. A declined request is removed from the list. An accepted one is marked "1" and put
 * back in its place. Either way the adapter is refreshed and the reply is shown as a toast.
 */
package com.apps.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.FriendsListBean;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.FutBolMaxCommonSessions;
import com.app.utility.LoadingDialog;

import java.util.ArrayList;

public class RequestConnectionFreindListAdatper extends BaseAdapter 
{
	public Activity context;
	public LayoutInflater inflater;

	//ArrayList Declaration
	ArrayList<FriendsListBean>arrayListFriendsListBeans;
	//ImageLoaderClass Here
	ImageLoader imageLoader=null;
	//Common Sessions 
	FutBolMaxCommonSessions futBolMaxCommonSessions =null;
	//GlOBLEIMPLEMENTATIONCLASS
	GlobleInterfaceImple globleInterfaceImple=null;

	public RequestConnectionFreindListAdatper(Activity context,ArrayList<FriendsListBean> marrayListFriendsListBeans) 
	{
		this.context=context;
		this.arrayListFriendsListBeans=marrayListFriendsListBeans;	
		futBolMaxCommonSessions=new FutBolMaxCommonSessions(context);
		inflater=(LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(context);
		globleInterfaceImple=new GlobleInterfaceImple();
	}

	@Override
	public int getCount() 
	{
		return arrayListFriendsListBeans.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// Items and ids are not exposed. Code that needs a row's bean reads
		// arrayListFriendsListBeans directly.
		return null;
	}
	@Override
	public long getItemId(int position)
	{
		return  0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		final ViewHolder vHolder;
		final FriendsListBean friendsListBean=arrayListFriendsListBeans.get(position);

		if(convertView==null)
		{
			vHolder=new ViewHolder();
			try 
			{
				// The views are looked up once and kept in the holder. Recycled rows get the
				// holder back from the tag.
				convertView = inflater.inflate(R.layout.dynamical_freind_request_screen, null);
				vHolder.imageView_profile=(ImageView) convertView.findViewById(R.id.imageView_friend);
				vHolder.txtViewName=(TextView) convertView.findViewById(R.id.textView_friend_name);
				vHolder.progressBar=(ProgressBar) convertView.findViewById(R.id.pgb);
				vHolder.buttonAccept=(Button) convertView.findViewById(R.id.button_accept_friend_request);
				vHolder.buttonNotNpw=(Button) convertView.findViewById(R.id.button_not_now_freind_request);
				vHolder.linearLayout_request_sent=(LinearLayout) convertView.findViewById(R.id.lineralayout_content);
				vHolder.txtViewFriendRequest=(TextView) convertView.findViewById(R.id.textView_freind_request_accepted);
				convertView.setTag(vHolder);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.txtViewName.setText(friendsListBean.getFriendName());
		// A flag of "1" marks a request as accepted; onPostExecute sets it after a successful
		// accept. These rows only show the accepted text, and their buttons and image are left as
		// they were.
		if(friendsListBean.getFriendReqeustFlag().equals("1"))
		{
			//IF THE REQUEST IS ALL READY ACCPETED OR NOT SCREEN SHOW BLANK
			vHolder.txtViewFriendRequest.setVisibility(View.VISIBLE);
			vHolder.linearLayout_request_sent.setVisibility(View.GONE);

		}else
		{
			//IF THE REQUEST NOT ACCPETED AND NOT SHOW BLANK SCREEN SHOW THE ACCPTED AND NOT ACCEPTED OPTION
			vHolder.txtViewFriendRequest.setVisibility(View.GONE);
			vHolder.linearLayout_request_sent.setVisibility(View.VISIBLE);
			//WORK For thumb image
			if(friendsListBean.getFriendthumb()!=null && !friendsListBean.getFriendthumb().equals("")
					&& !friendsListBean.getFriendthumb().equals("null") && !friendsListBean.getFriendthumb().equals("<#NoImage#>"))
			{
				if(FutBolCommonBehaviour.checkUrlForImage(friendsListBean.getFriendthumb(),1))
				{
					if(FutBolCommonBehaviour.checkUrlForImage(friendsListBean.getFriendthumb(),2))
					{
						imageLoader.DisplayImage(friendsListBean.getFriendthumb(), vHolder.imageView_profile, vHolder.progressBar);
					}
					else
					{
						vHolder.progressBar.setVisibility(View.GONE);
						FutBolCommonBehaviour.setUserNoDefualtImageView(context, vHolder.imageView_profile);
					}
				}
				else
				{
					FutBolCommonBehaviour.setUserNoDefualtImageView(context, vHolder.imageView_profile);
					vHolder.progressBar.setVisibility(View.GONE);
				}
			}
			else
			{
				vHolder.progressBar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setUserNoDefualtImageView(context, vHolder.imageView_profile);
			}

			//SET CLICK ON TWO LISTENER
			vHolder.buttonAccept.setTag(String.valueOf(position));
			vHolder.buttonNotNpw.setTag(String.valueOf(position));

			vHolder.buttonAccept.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					try {
						FriendsListBean friendsListBean_new=arrayListFriendsListBeans.get(Integer.parseInt(v.getTag().toString()));
						// Flag "1" accepts the request. The parsed position is also passed so the
						// updated bean can be put back at the same index.
						new AcceptFreindOrNot("1",friendsListBean_new,Integer.parseInt(v.getTag().toString())).execute();
					} catch (Exception e) {
					}
				}
			});

			vHolder.buttonNotNpw.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					try {
						FriendsListBean friendsListBean_new=arrayListFriendsListBeans.get(Integer.parseInt(v.getTag().toString()));
						// Flag "0" declines the request. The row is removed once a non-null reply
						// arrives.
						new AcceptFreindOrNot("0",friendsListBean_new,Integer.parseInt(v.getTag().toString())).execute();
					}catch (Exception e) {
					}
				}
			});
		}
		return convertView;
	}

	public static class ViewHolder
	{
		ImageView imageView_profile;
		TextView txtViewName;
		ProgressBar progressBar;
		Button buttonAccept,buttonNotNpw;
		LinearLayout linearLayout_request_sent;
		TextView txtViewFriendRequest;
	}

	//Class to Accept or Decline a Friend Request
	public class AcceptFreindOrNot extends AsyncTask<String, String, String>
	{
		/**
		 * The field shares its name with its type, so inside this class LoadingDialog refers to
		 * the field wherever a value is expected.
		 */
		LoadingDialog LoadingDialog;
		Dialog dialog;
		String request_flag=null;
		FriendsListBean friendsListBean=null;
		int position;
		public AcceptFreindOrNot(String mrequest_flag, FriendsListBean mfriendsListBean,int mpos) {
			request_flag=mrequest_flag;
			friendsListBean=mfriendsListBean;
			position=mpos;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try 
			{
				// The dialog is sized from the device width and height held in the session object.
				// If creating it fails, the error is printed and the request still runs.
				LoadingDialog =new LoadingDialog(context,futBolMaxCommonSessions.getDeviceWidth(), futBolMaxCommonSessions.getDeviceHeight());
				dialog = LoadingDialog.getDialog();
				dialog.show();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		@Override
		protected String doInBackground(String... params) 
		{
			String responce=null;
			try 
			{
				// The request sends the logged-in user's ID, the friend's ID and the flag. If it
				// throws, the result is null and the list is left as it is.
				responce=globleInterfaceImple.getFreindRequestAccept(FutBolMaxCommonSessions.getloggedID(), friendsListBean.getFriendID(), request_flag);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responce;
		}
		@SuppressLint("NewApi") @Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			// The dialog is dismissed before the result is checked, so it closes even when the
			// request failed.
			if(dialog!=null  && dialog.isShowing())
			{
				dialog.dismiss();
			}

			if(result!=null)
			{
				try 
				{
				
					if(request_flag.equals("0"))
					{
						// Removal is by object, not by index, so the right bean is removed even if
						// rows have moved since the click.
						arrayListFriendsListBeans.remove(friendsListBean);
						notifyDataSetChanged();
						globleInterfaceImple.customTostDialog(context, result);

					}else
					{
						friendsListBean.setFriendReqeustFlag("1");
						// The bean is removed and re-added at the same index so its place in the
						// list is kept. It is the same object already marked "1", and the refresh
						// then shows its accepted text.
						arrayListFriendsListBeans.remove(position);
						arrayListFriendsListBeans.add(position, friendsListBean);
						notifyDataSetChanged();
						globleInterfaceImple.customTostDialog(context, result);
					}
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
}
