package com.app.beans;

import java.io.Serializable;

/**
 * One message of the inbox or the sent list; passed to MessageDetailsFragment in a Bundle.
 */
public class FutBolMessageBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String onlyMessageID = null;
	private String senderName = null;
	private String postDate = null;
	private String subject = null;
	private String message = null;
	private String smallPhoto = null;
	private String isRead = null;
	private boolean mailCheckedStatus = false;
	private boolean isServiceSuccess = false;

	/**
	 * @return the onlyMessageID
	 */
	public String getOnlyMessageID() {
		return onlyMessageID;
	}

	/**
	 * @param onlyMessageID
	 *            the onlyMessageID to set
	 */
	public void setOnlyMessageID(String onlyMessageID) {
		this.onlyMessageID = onlyMessageID;
	}

	/**
	 * @return the senderName
	 */
	public String getSenderName() {
		return senderName;
	}

	/**
	 * @param senderName
	 *            the senderName to set
	 */
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/**
	 * @return the postDate
	 */
	public String getPostDate() {
		return postDate;
	}

	/**
	 * @param postDate
	 *            the postDate to set
	 */
	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the smallPhoto
	 */
	public String getSmallPhoto() {
		return smallPhoto;
	}

	/**
	 * @param smallPhoto
	 *            the smallPhoto to set
	 */
	public void setSmallPhoto(String smallPhoto) {
		this.smallPhoto = smallPhoto;
	}

	/**
	 * @return the isRead
	 */
	public String getIsRead() {
		return isRead;
	}

	/**
	 * @param isRead
	 *            the isRead to set
	 */
	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	/**
	 * @return the mailCheckedStatus
	 */
	public boolean isMailCheckedStatus() {
		return mailCheckedStatus;
	}

	/**
	 * @param mailCheckedStatus
	 *            the mailCheckedStatus to set
	 */
	public void setMailCheckedStatus(boolean mailCheckedStatus) {
		this.mailCheckedStatus = mailCheckedStatus;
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
