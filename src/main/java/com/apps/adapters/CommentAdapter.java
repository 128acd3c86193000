/*
 * Shows the comments of one photo as rows of comment text, posting date and poster. PhotoListBean
 * holds the comments as three parallel lists indexed by position. getCount uses the size of the
 * title list, so the date and poster lists must be at least that long.
 */
package com.apps.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.beans.PhotoListBean;
import com.app.futbolmxnew.R;

public class CommentAdapter extends BaseAdapter
{
	public Activity context=null;
	public LayoutInflater inflater=null;
	public PhotoListBean mBean=null;
	public CommentAdapter(Activity context,PhotoListBean bean_data)
	{
		this.context=context;
		mBean=bean_data;
		inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return mBean.getComment_title().size();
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
		
		// A holder is created once for each inflated row and stored in its tag; recycled rows
		// reuse it.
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
			holder=(ViewHolder)convertView.getTag();
		}
		// The same position picks the matching entry from each list. For example, row 2 reads
		// index 2 of the title, post-on and post-by lists.
		holder.txtViewcomment.setText(mBean.getComment_title().get(position));
		holder.txt_post_on.setText(mBean.getComment_post_on().get(position));
		holder.txt_post_by.setText(mBean.getComment_post_by().get(position));
		return convertView;
	}
	
	public static class ViewHolder
	{
		TextView txtViewcomment;
		TextView txt_post_by;
		TextView txt_post_on;
	}
}
