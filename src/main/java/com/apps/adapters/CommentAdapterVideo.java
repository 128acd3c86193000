package com.apps.adapters;

import android.app.Activity;

import com.app.beans.PhotoListBean;
import com.app.beans.VideoListBean;

/**
 * Shows the comments of one video, held as three parallel lists in the VideoListBean. The rows are
 * CommentAdapter's: it is given a PhotoListBean that holds the video's own three lists.
 */
public class CommentAdapterVideo extends CommentAdapter
{
	public CommentAdapterVideo(Activity context,VideoListBean bean_data)
	{
		super(context,commentsOf(bean_data));
	}

	/**
	 * The same list objects, not copies, so a comment added to the video later shows here too.
	 */
	private static PhotoListBean commentsOf(VideoListBean bean_data)
	{
		PhotoListBean bean=new PhotoListBean();
		bean.setComment_title(bean_data.getComment_title());
		bean.setComment_post_by(bean_data.getComment_post_by());
		bean.setComment_post_on(bean_data.getComment_post_on());
		return bean;
	}
}
