/*
 * Shows the replies to a help topic as rows, each with the replier's name, the reply text and a
 * small profile picture. The constructor keeps the reply list and builds an image loader and an
 * inflater. getView fills each row through a ViewHolderAyudaReply kept in the row's tag. A picture
 * loads only when its URL passes every check; otherwise the default user image is shown and the
 * progress bar is hidden.
 */
package com.apps.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beans.AyudaReplyBean;
import com.app.beans.AyudaTopicBean;
import com.app.futbolmxnew.R;
import com.app.interfaceImple.GlobleInterfaceImple;
import com.app.loaders.ImageLoader;
import com.app.utility.FutBolCommonBehaviour;
import com.app.utility.FutBolMaxCommonSessions;

import java.util.ArrayList;
import java.util.List;

public class AyudaReplyAdapter extends ArrayAdapter<AyudaReplyBean>
{
	LayoutInflater inflater=null;
	List<AyudaReplyBean> arrayList_AyudaReplyBean;
	ImageLoader imageLoader=null;
	private Context ctx=null;
	Activity activity;
	FutBolMaxCommonSessions futBolMaxCommonSessions=null;
	GlobleInterfaceImple globleInterfaceImple=null;
	 AyudaTopicBean ayudaTopicBean=null;
	
	/**
	 * marrayList_AyudaReplyBean holds the replies. ArrayAdapter and this field share the same list, so
	 * count, items and ids all see the same changes.
	 */
	public AyudaReplyAdapter(Activity mactivity,Context context, ArrayList<AyudaReplyBean> marrayList_AyudaReplyBean, int layoutId,AyudaTopicBean mayudaTopicBean)
	{
		// The reply list is handed to ArrayAdapter as its backing list. The inflater below needs
		// ctx, which is set just before it.
		super(context, layoutId, marrayList_AyudaReplyBean);
		try
		{
			activity=mactivity;
			this.arrayList_AyudaReplyBean=marrayList_AyudaReplyBean;
			ctx=context;
			imageLoader=new ImageLoader(context);
			inflater=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			futBolMaxCommonSessions=new FutBolMaxCommonSessions(activity);
			globleInterfaceImple=new GlobleInterfaceImple();
			ayudaTopicBean=mayudaTopicBean;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public int getCount() 
	{
			return arrayList_AyudaReplyBean.size();
	}
	
	@Override
	public AyudaReplyBean getItem(int position) 
	{
		return arrayList_AyudaReplyBean.get(position);
	}
	@Override
	public long getItemId(int position) 
	{
		// Row ids come from the bean's hashCode, not from its position.
		return arrayList_AyudaReplyBean.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolderAyudaReply viewHolderAyudaReply=null;
		
		try
		{
			final AyudaReplyBean ayudaReplyBean = arrayList_AyudaReplyBean.get(position);
			// A new row is inflated with the parent for its layout params but is not attached to
			// it. Its views are looked up once and kept in the holder. A recycled row gets the
			// same holder back from its tag.
			if(convertView==null)
			{
				viewHolderAyudaReply=new ViewHolderAyudaReply();
				convertView=inflater.inflate(R.layout.ayuda_reply_screen, parent, false);
				viewHolderAyudaReply.imageviw_profile_pic=(ImageView)convertView.findViewById(R.id.imageview_pic);
				viewHolderAyudaReply.textView_username=(TextView)convertView.findViewById(R.id.textView_username);
				viewHolderAyudaReply.textView_member_type=(TextView)convertView.findViewById(R.id.textview_member_type);
				viewHolderAyudaReply.textView_message_content=(TextView)convertView.findViewById(R.id.textview_ayuda_reply_content);
				viewHolderAyudaReply.progressbar=(ProgressBar)convertView.findViewById(R.id.pgb);
				// The holder keeps the row's root view, so the method can return it from either
				// branch through the holder.
				viewHolderAyudaReply.view=convertView;
				convertView.setTag(viewHolderAyudaReply);
			}
			else
			{
				viewHolderAyudaReply=(ViewHolderAyudaReply)convertView.getTag();
			}
			
			// Name and message are set only when non-empty. Null or empty values clear the
			// TextView, which a recycled row would otherwise keep from its former reply.
			if(ayudaReplyBean.getAyudaUsername()!=null && !ayudaReplyBean.getAyudaUsername().equals(""))
	    	{
				viewHolderAyudaReply.textView_username.setText(ayudaReplyBean.getAyudaUsername());
	    	}
			else
	    	{
				viewHolderAyudaReply.textView_username.setText("");
	    	}
			
			if(ayudaReplyBean.getAyudaReplyMessageContent()!=null && !ayudaReplyBean.getAyudaReplyMessageContent().equals(""))
	    	{
				viewHolderAyudaReply.textView_message_content.setText(ayudaReplyBean.getAyudaReplyMessageContent());
	    	}
			else
	    	{
				viewHolderAyudaReply.textView_message_content.setText("");
	    	}
			
			// A picture URL is rejected when it is null, empty, the text null or the marker
			// <#NoImage#>. Only a URL that passes these tests goes on to the two checkUrlForImage
			// calls, with modes 1 and 2.
			if(ayudaReplyBean.getAyudaSmallProfileImage()!=null && !ayudaReplyBean.getAyudaSmallProfileImage().equals("") && !ayudaReplyBean.getAyudaSmallProfileImage().equals("null") && !ayudaReplyBean.getAyudaSmallProfileImage().equals("<#NoImage#>"))
			{
					// The image is loaded, with the row's progress bar, only when both checks
					// pass. Failing either check, or the earlier test, sets the default user image
					// and hides the progress bar.
					if(FutBolCommonBehaviour.checkUrlForImage(ayudaReplyBean.getAyudaSmallProfileImage(), 1))
					{
						if (FutBolCommonBehaviour.checkUrlForImage(ayudaReplyBean.getAyudaSmallProfileImage(), 2))
						{	
							imageLoader.DisplayImage(ayudaReplyBean.getAyudaSmallProfileImage(),viewHolderAyudaReply.imageviw_profile_pic,viewHolderAyudaReply.progressbar);
						}
						else
						{
							viewHolderAyudaReply.progressbar.setVisibility(View.GONE);
							FutBolCommonBehaviour.setUserNoDefualtImageView(ctx, viewHolderAyudaReply.imageviw_profile_pic);
						}
				     }else
				     {
				    	 	FutBolCommonBehaviour.setUserNoDefualtImageView(ctx, viewHolderAyudaReply.imageviw_profile_pic);
				    	 	viewHolderAyudaReply.progressbar.setVisibility(View.GONE);
				     }
			}
			else
			{
				viewHolderAyudaReply.progressbar.setVisibility(View.GONE);
				FutBolCommonBehaviour.setUserNoDefualtImageView(ctx, viewHolderAyudaReply.imageviw_profile_pic);
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return viewHolderAyudaReply.view;
	}
	
	/**
	 * Per-row cache of looked-up views, stored in the row's tag; view holds the row root that
	 * getView returns.
	 */
	public static class ViewHolderAyudaReply
	{
		public ProgressBar progressbar;
		public ImageView imageviw_profile_pic;
		public TextView textView_username;
		public TextView textView_member_type;
		public TextView textView_message_content;
		public View view;
	}
}
