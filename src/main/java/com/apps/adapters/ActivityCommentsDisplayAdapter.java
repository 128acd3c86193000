/*
 * Shows a list of CommentBean objects as rows, one per bean, each holding the comment text, its
 * posting date and who posted it. The constructor keeps the caller's list, and getCount and
 * getView read it directly. Each row keeps a ViewHolder in its tag, so recycled rows skip the view
 * lookups.
 */
package com.apps.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.beans.CommentBean;
import com.app.futbolmxnew.R;

import java.util.ArrayList;

public class ActivityCommentsDisplayAdapter  extends BaseAdapter
{
	public Activity context=null;
	public LayoutInflater inflater=null;
	ArrayList<CommentBean> arrayListCommentBeans=new ArrayList<CommentBean>();
	/**
	 * The list is kept by reference, not copied, so the adapter always reads the caller's current
	 * list. The inflater is fetched once here from the activity.
	 */
	public ActivityCommentsDisplayAdapter(Activity context,ArrayList<CommentBean> marrayListCommentBeans)
	{
		this.context=context;
		this.arrayListCommentBeans=marrayListCommentBeans;
		inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return arrayListCommentBeans.size();
	}
	

	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// The bean is read before any row is inflated or reused, so a position past the end of the
		// list fails here first.
		CommentBean commentBean=arrayListCommentBeans.get(position);
		if(convertView==null)
		{
			    holder=new ViewHolder();
			    try
				{
					convertView=inflater.inflate(R.layout.profile_photo_details_screen_commentview, null);
					
					holder.txtViewcomment=(TextView)convertView.findViewById(R.id.txt_comment_line);
					holder.txt_post_on=(TextView)convertView.findViewById(R.id.txt_comment_post_on);
					holder.txt_post_by=(TextView)convertView.findViewById(R.id.txt_comment_post_by);
					
					convertView.setTag(holder);
					
				}catch(Exception e)
				{
					e.printStackTrace();
				}
		
		}
		else
		{
			// A recycled row already carries the holder that was stored when it was first
			// inflated.
			holder=(ViewHolder)convertView.getTag();
		}
		// All three fields are set again on every call, so a reused row never keeps the previous
		// comment's text.
		holder.txtViewcomment.setText(commentBean.getCommentContent());
		holder.txt_post_on.setText(commentBean.getCommentPostedDate());
		holder.txt_post_by.setText(commentBean.getCommentPostedBy());
		return convertView;
	}
	
	public static class ViewHolder
	{
		TextView txtViewcomment;
		TextView txt_post_by;
		TextView txt_post_on;
	}
}
