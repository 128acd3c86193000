package com.app.beans;

import java.util.ArrayList;

/**
 * One entry of an activity wall: a status, photo or video post with its likes and comments.
 */
public class ActivitiesBean {

	private String activity_ID = null;
	private String activity_username = null;
	private String loggedUserAvtar = null;
	private String postType = null;
	private String postCreated = null;
	private String postedContentText = null;
	private String postedImageThumbSmall = null;
	private String postedImageThumbBig = null;
	private String videoURL = null;
	private String videoThumnail = null;
	private String videoDescription = null;
	private String like = null;
	private String isliked = null;
	private int commentCount = 0;
	private ArrayList<CommentBean> arrayListCommentList = null;
	private boolean isServiceSuccess = false;

	/**
	 * @return the activity_ID
	 */
	public String getActivity_ID() {
		return activity_ID;
	}

	/**
	 * @param activity_ID
	 *            the activity_ID to set
	 */
	public void setActivity_ID(String activity_ID) {
		this.activity_ID = activity_ID;
	}

	/**
	 * @return the activity_username
	 */
	public String getActivity_username() {
		return activity_username;
	}

	/**
	 * @param activity_username
	 *            the activity_username to set
	 */
	public void setActivity_username(String activity_username) {
		this.activity_username = activity_username;
	}

	/**
	 * @return the loggedUserAvtar
	 */
	public String getLoggedUserAvtar() {
		return loggedUserAvtar;
	}

	/**
	 * @param loggedUserAvtar
	 *            the loggedUserAvtar to set
	 */
	public void setLoggedUserAvtar(String loggedUserAvtar) {
		this.loggedUserAvtar = loggedUserAvtar;
	}

	/**
	 * @return the postType
	 */
	public String getPostType() {
		return postType;
	}

	/**
	 * @param postType
	 *            the postType to set
	 */
	public void setPostType(String postType) {
		this.postType = postType;
	}

	/**
	 * @return the postCreated
	 */
	public String getPostCreated() {
		return postCreated;
	}

	/**
	 * @param postCreated
	 *            the postCreated to set
	 */
	public void setPostCreated(String postCreated) {
		this.postCreated = postCreated;
	}

	/**
	 * @return the postedContentText
	 */
	public String getPostedContentText() {
		return postedContentText;
	}

	/**
	 * @param postedContentText
	 *            the postedContentText to set
	 */
	public void setPostedContentText(String postedContentText) {
		this.postedContentText = postedContentText;
	}

	/**
	 * @return the postedImageThumbSmall
	 */
	public String getPostedImageThumbSmall() {
		return postedImageThumbSmall;
	}

	/**
	 * @param postedImageThumbSmall
	 *            the postedImageThumbSmall to set
	 */
	public void setPostedImageThumbSmall(String postedImageThumbSmall) {
		this.postedImageThumbSmall = postedImageThumbSmall;
	}

	/**
	 * @return the postedImageThumbBig
	 */
	public String getPostedImageThumbBig() {
		return postedImageThumbBig;
	}

	/**
	 * @param postedImageThumbBig
	 *            the postedImageThumbBig to set
	 */
	public void setPostedImageThumbBig(String postedImageThumbBig) {
		this.postedImageThumbBig = postedImageThumbBig;
	}

	/**
	 * @return the videoURL
	 */
	public String getVideoURL() {
		return videoURL;
	}

	/**
	 * @param videoURL
	 *            the videoURL to set
	 */
	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}

	/**
	 * @return the videoThumnail
	 */
	public String getVideoThumnail() {
		return videoThumnail;
	}

	/**
	 * @param videoThumnail
	 *            the videoThumnail to set
	 */
	public void setVideoThumnail(String videoThumnail) {
		this.videoThumnail = videoThumnail;
	}

	/**
	 * @return the videoDescription
	 */
	public String getVideoDescription() {
		return videoDescription;
	}

	/**
	 * @param videoDescription
	 *            the videoDescription to set
	 */
	public void setVideoDescription(String videoDescription) {
		this.videoDescription = videoDescription;
	}

	/**
	 * @return the like
	 */
	public String getLike() {
		return like;
	}

	/**
	 * @param like
	 *            the like to set
	 */
	public void setLike(String like) {
		this.like = like;
	}

	/**
	 * @return the isliked
	 */
	public String getIsliked() {
		return isliked;
	}

	/**
	 * @param isliked
	 *            the isliked to set
	 */
	public void setIsliked(String isliked) {
		this.isliked = isliked;
	}

	/**
	 * @return the commentCount
	 */
	public int getCommentCount() {
		return commentCount;
	}

	/**
	 * @param commentCount
	 *            the commentCount to set
	 */
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * @return the arrayListCommentList
	 */
	public ArrayList<CommentBean> getArrayListCommentList() {
		return arrayListCommentList;
	}

	/**
	 * @param arrayListCommentList
	 *            the arrayListCommentList to set
	 */
	public void setArrayListCommentList(ArrayList<CommentBean> arrayListCommentList) {
		this.arrayListCommentList = arrayListCommentList;
	}

	/**
	 * @return the isServiceSuccess
	 */
	public boolean isServiceSuccess() {
		return isServiceSuccess;
	}

	/**
	 * @param isServiceSuccess
	 *            the isServiceSuccess to set
	 */
	public void setServiceSuccess(boolean isServiceSuccess) {
		this.isServiceSuccess = isServiceSuccess;
	}
}
