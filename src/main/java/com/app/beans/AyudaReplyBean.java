package com.app.beans;

import java.io.Serializable;

/**
 * Holder for one reply. Every field is a String that stays null until its setter runs, and no
 * setter checks or trims its input.
 */
public class AyudaReplyBean implements Serializable
{
	/**
	 * Kept fixed at 1L. A stream written with a different value fails to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields are package-private, so classes in com.app.beans can assign them directly and skip
	 * the setters.
	 */
	String ayudaReplyMessageID;
	String ayudaSmallProfileImage;
	String ayudaBigProfileImage;
	String ayudaReplyMessageContent;
	String ayudaUsername;

	
	/**
	 * @return the ayudaReplyMessageID
	 */
	public String getAyudaReplyMessageID() {
		return ayudaReplyMessageID;
	}
	/**
	 * @param ayudaReplyMessageID the ayudaReplyMessageID to set
	 */
	public void setAyudaReplyMessageID(String ayudaReplyMessageID) {
		this.ayudaReplyMessageID = ayudaReplyMessageID;
	}
	/**
	 * @return the ayudaSmallProfileImage
	 */
	public String getAyudaSmallProfileImage() {
		return ayudaSmallProfileImage;
	}
	/**
	 * @param ayudaSmallProfileImage the ayudaSmallProfileImage to set
	 */
	public void setAyudaSmallProfileImage(String ayudaSmallProfileImage) {
		this.ayudaSmallProfileImage = ayudaSmallProfileImage;
	}
	/**
	 * @return the ayudaBigProfileImage
	 */
	public String getAyudaBigProfileImage() {
		return ayudaBigProfileImage;
	}
	/**
	 * @param ayudaBigProfileImage the ayudaBigProfileImage to set
	 */
	public void setAyudaBigProfileImage(String ayudaBigProfileImage) {
		this.ayudaBigProfileImage = ayudaBigProfileImage;
	}
	/**
	 * @return the ayudaReplyMessageContent
	 */
	public String getAyudaReplyMessageContent() {
		return ayudaReplyMessageContent;
	}
	/**
	 * @param ayudaReplyMessageContent the ayudaReplyMessageContent to set
	 */
	public void setAyudaReplyMessageContent(String ayudaReplyMessageContent) {
		this.ayudaReplyMessageContent = ayudaReplyMessageContent;
	}
	public String getAyudaUsername() {
		return ayudaUsername;
	}
	public void setAyudaUsername(String ayudaUsername) {
		this.ayudaUsername = ayudaUsername;
	}
	


}
