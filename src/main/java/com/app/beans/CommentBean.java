package com.app.beans;


/**
 * One comment of an activity.
 */
public class CommentBean {

	private String commentContent = null;
	private String commentPostedBy = null;
	private String commentPostedDate = null;

	/**
	 * @return the commentContent
	 */
	public String getCommentContent() {
		return commentContent;
	}

	/**
	 * @param commentContent
	 *            the commentContent to set
	 */
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	/**
	 * @return the commentPostedBy
	 */
	public String getCommentPostedBy() {
		return commentPostedBy;
	}

	/**
	 * @param commentPostedBy
	 *            the commentPostedBy to set
	 */
	public void setCommentPostedBy(String commentPostedBy) {
		this.commentPostedBy = commentPostedBy;
	}

	/**
	 * @return the commentPostedDate
	 */
	public String getCommentPostedDate() {
		return commentPostedDate;
	}

	/**
	 * @param commentPostedDate
	 *            the commentPostedDate to set
	 */
	public void setCommentPostedDate(String commentPostedDate) {
		this.commentPostedDate = commentPostedDate;
	}
}
