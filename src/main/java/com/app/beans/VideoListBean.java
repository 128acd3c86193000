package com.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One video with its comments; passed to VideoPlayActivityYoutube in an Intent.
 */
public class VideoListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String video_id = null;
	private String video_name = null;
	private String video_desc = null;
	private String video_path = null;
	private String video_image = null;
	private String video_seen = null;
	private String video_visible = null;
	private String video_category = null;
	private String video_post_by = null;
	private String video_post_on = null;
	private String video_like_count = null;
	private String video_is_liked = null;
	private String video_comment_count = null;
	private ArrayList<String> comment_title = new ArrayList<String>();
	private ArrayList<String> comment_post_by = new ArrayList<String>();
	private ArrayList<String> comment_post_on = new ArrayList<String>();
	private boolean videolistserviceSuccess = false;

	/**
	 * @return the video_id
	 */
	public String getVideo_id() {
		return video_id;
	}

	/**
	 * @param video_id
	 *            the video_id to set
	 */
	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}

	/**
	 * @return the video_name
	 */
	public String getVideo_name() {
		return video_name;
	}

	/**
	 * @param video_name
	 *            the video_name to set
	 */
	public void setVideo_name(String video_name) {
		this.video_name = video_name;
	}

	/**
	 * @return the video_desc
	 */
	public String getVideo_desc() {
		return video_desc;
	}

	/**
	 * @param video_desc
	 *            the video_desc to set
	 */
	public void setVideo_desc(String video_desc) {
		this.video_desc = video_desc;
	}

	/**
	 * @return the video_path
	 */
	public String getVideo_path() {
		return video_path;
	}

	/**
	 * @param video_path
	 *            the video_path to set
	 */
	public void setVideo_path(String video_path) {
		this.video_path = video_path;
	}

	/**
	 * @return the video_image
	 */
	public String getVideo_image() {
		return video_image;
	}

	/**
	 * @param video_image
	 *            the video_image to set
	 */
	public void setVideo_image(String video_image) {
		this.video_image = video_image;
	}

	/**
	 * @return the video_seen
	 */
	public String getVideo_seen() {
		return video_seen;
	}

	/**
	 * @param video_seen
	 *            the video_seen to set
	 */
	public void setVideo_seen(String video_seen) {
		this.video_seen = video_seen;
	}

	/**
	 * @return the video_visible
	 */
	public String getVideo_visible() {
		return video_visible;
	}

	/**
	 * @param video_visible
	 *            the video_visible to set
	 */
	public void setVideo_visible(String video_visible) {
		this.video_visible = video_visible;
	}

	/**
	 * @return the video_category
	 */
	public String getVideo_category() {
		return video_category;
	}

	/**
	 * @param video_category
	 *            the video_category to set
	 */
	public void setVideo_category(String video_category) {
		this.video_category = video_category;
	}

	/**
	 * @return the video_post_by
	 */
	public String getVideo_post_by() {
		return video_post_by;
	}

	/**
	 * @param video_post_by
	 *            the video_post_by to set
	 */
	public void setVideo_post_by(String video_post_by) {
		this.video_post_by = video_post_by;
	}

	/**
	 * @return the video_post_on
	 */
	public String getVideo_post_on() {
		return video_post_on;
	}

	/**
	 * @param video_post_on
	 *            the video_post_on to set
	 */
	public void setVideo_post_on(String video_post_on) {
		this.video_post_on = video_post_on;
	}

	/**
	 * @return the video_like_count
	 */
	public String getVideo_like_count() {
		return video_like_count;
	}

	/**
	 * @param video_like_count
	 *            the video_like_count to set
	 */
	public void setVideo_like_count(String video_like_count) {
		this.video_like_count = video_like_count;
	}

	/**
	 * @return the video_is_liked
	 */
	public String getVideo_is_liked() {
		return video_is_liked;
	}

	/**
	 * @param video_is_liked
	 *            the video_is_liked to set
	 */
	public void setVideo_is_liked(String video_is_liked) {
		this.video_is_liked = video_is_liked;
	}

	/**
	 * @return the video_comment_count
	 */
	public String getVideo_comment_count() {
		return video_comment_count;
	}

	/**
	 * @param video_comment_count
	 *            the video_comment_count to set
	 */
	public void setVideo_comment_count(String video_comment_count) {
		this.video_comment_count = video_comment_count;
	}

	/**
	 * @return the comment_title
	 */
	public ArrayList<String> getComment_title() {
		return comment_title;
	}

	/**
	 * @param comment_title
	 *            the comment_title to set
	 */
	public void setComment_title(ArrayList<String> comment_title) {
		this.comment_title = comment_title;
	}

	/**
	 * @return the comment_post_by
	 */
	public ArrayList<String> getComment_post_by() {
		return comment_post_by;
	}

	/**
	 * @param comment_post_by
	 *            the comment_post_by to set
	 */
	public void setComment_post_by(ArrayList<String> comment_post_by) {
		this.comment_post_by = comment_post_by;
	}

	/**
	 * @return the comment_post_on
	 */
	public ArrayList<String> getComment_post_on() {
		return comment_post_on;
	}

	/**
	 * @param comment_post_on
	 *            the comment_post_on to set
	 */
	public void setComment_post_on(ArrayList<String> comment_post_on) {
		this.comment_post_on = comment_post_on;
	}

	/**
	 * @return the videolistserviceSuccess
	 */
	public boolean getVideolistserviceSuccess() {
		return videolistserviceSuccess;
	}

	/**
	 * @param videolistserviceSuccess
	 *            the videolistserviceSuccess to set
	 */
	public void setVideolistserviceSuccess(boolean videolistserviceSuccess) {
		this.videolistserviceSuccess = videolistserviceSuccess;
	}
}
